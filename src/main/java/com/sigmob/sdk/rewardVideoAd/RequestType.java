/*
 * Kinds of ad request, each with a fixed integer code from 1 to 5 returned by getCode.
 */
package com.sigmob.sdk.rewardVideoAd;

public enum  RequestType {

    AppSWith(1),
    AutoNextPreload(2),
    NormalRequest(3),
    OtherRequest(4),
    SplashCloseRequest(5);

    private RequestType(Integer code){
        this.code = code;
    }

    public Integer code;

    public Integer getCode() {
        return code;
    }

}
