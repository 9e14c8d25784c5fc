/*
 * Entry object for a merchant: init stores the context and sets the shared inited flag,
 * setCallResultReceiver hands the failure callback to the route singleton, and pay builds a new
 * PayLauncher on each call, starting the pay-method activity only when its environment check
 * passes.
 */
package com.bramelio.plugin.api;

import android.content.Context;

import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.route.MerchantRouteManager;

public final class BramelioPlugin {

    private Context context;

    public BramelioPlugin(Context context) {
        this.context = context;
    }

    public BramelioPlugin init(Context context) {
        this.context = context;
        MessageCache.getInstance().setInited(true);
        return this;
    }

    public BramelioPlugin setCallResultReceiver(ReceivePayResult receiver) {
        MerchantRouteManager.getInstance().setReceiver(receiver);
        return this;
    }

    public void pay(Object request) {
        PayLauncher launcher = new PayLauncher();
        if (launcher.checkEnvironment(context, request)) {
            launcher.startPayMethodActivity();
        }
    }
}
