/*
 * Fields that RequestParser fills by name; it is Serializable so it can ride in an Intent.
 */
package com.bramelio.plugin.manager.route.dto;

import java.io.Serializable;

public class RequestParams implements Serializable {

    public String appId;
    public String mhtOrderAmt;
    public String payChannelType;
    public String version;
}
