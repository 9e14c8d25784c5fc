/*
 * Tracks loaded ad requests by UUID and reports to one listener. load marks an ad ready and
 * reports success at once, and show plays a ready ad as start, end, complete, then a completed
 * close.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;

import com.sigmob.sdk.base.model.AdLoadRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad network that serves and plays the video, which is not rebuilt here.
 */
public class RewardVideoAdEngine {

    private final Set<String> readyAds = new HashSet<>();
    private RewardVideoAdListener listener;

    public void setListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load(AdLoadRequest info) {
        readyAds.add(info.uuid);
        // Calls the listener without a null check, so setListener must come first.
        listener.onVideoAdLoadSuccess(info.uuid);
    }

    public boolean isAdReady(String uuid) {
        return readyAds.contains(uuid);
    }

    public void show(AdLoadRequest info, Activity activity) {
        String uuid = info.uuid;
        // remove both checks and consumes readiness, so each load allows one show; otherwise error
        // code 1 is reported.
        if (!readyAds.remove(uuid)) {
            listener.onVideoAdPlayError(1, "ad not ready", uuid);
            return;
        }
        listener.onVideoAdPlayStart(uuid);
        listener.onVideoAdPlayEnd(uuid);
        listener.onVideoAdPlayComplete(uuid);
        listener.onVideoAdClosed(new VideoAdResult(0, "completed", true), uuid);
    }
}
