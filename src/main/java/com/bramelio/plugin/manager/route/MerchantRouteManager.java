/*
 * Singleton that holds one ReceivePayResult and forwards failures to it. A later setReceiver
 * replaces the earlier one, and with no receiver set, callMerchantFail does nothing.
 */
package com.bramelio.plugin.manager.route;

import com.bramelio.plugin.api.ReceivePayResult;

public final class MerchantRouteManager {

    private static final MerchantRouteManager INSTANCE = new MerchantRouteManager();

    private ReceivePayResult receiver;

    public static MerchantRouteManager getInstance() {
        return INSTANCE;
    }

    public void setReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
    }

    public void callMerchantFail(String errorCode, String errorMsg) {
        if (receiver != null) {
            receiver.onPayFail(errorCode, errorMsg);
        }
    }
}
