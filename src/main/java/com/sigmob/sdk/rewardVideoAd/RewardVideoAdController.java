/*
 * Thin front for rewarded video ads. Each method forwards to the one RewardVideoAdEngine made in
 * the constructor, so listener, loading, readiness and showing all share that engine's state.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;

import com.sigmob.sdk.base.model.AdLoadRequest;

public class RewardVideoAdController {

    public final RewardVideoAdEngine engine;

    public RewardVideoAdController() {
        engine = new RewardVideoAdEngine();
    }

    public void show(Activity context, AdLoadRequest info) {
        // The arguments go to the engine in reverse order, request first.
        engine.show(info, context);
    }

    public void load(AdLoadRequest info) {
        engine.load(info);
    }

    public void setListener(RewardVideoAdListener rewardVideoAdListener) {
        engine.setListener(rewardVideoAdListener);
    }

    public boolean isAdReady(final String uuid) {
        return engine.isAdReady(uuid);
    }

}
