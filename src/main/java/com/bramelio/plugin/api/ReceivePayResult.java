/*
 * Merchant callback that MerchantRouteManager.callMerchantFail invokes with an error code and
 * message.
 */
package com.bramelio.plugin.api;

public interface ReceivePayResult {

    void onPayFail(String errorCode, String errorMsg);
}
