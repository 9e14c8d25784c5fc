/*
 * Callbacks across a rewarded video ad's life, from preload through load, playback and click to
 * close. Every callback receives the ad's uuid. Failure callbacks add a code and message, and
 * closing delivers a VideoAdResult.
 */
package com.sigmob.sdk.rewardVideoAd;

public interface RewardVideoAdListener {

    void onVideoAdPreLoadSuccess(final String uuid);

    void onVideoAdPreLoadFail(final int code, final String message, final String uuid);

    void onVideoAdLoadSuccess(final String uuid);

    void onVideoAdLoadError(final int code, final String message, final String uuid);

    void onVideoAdPlayStart(final String uuid);

    void onVideoAdPlayEnd(final String uuid);

    void onVideoAdPlayError(final int code, final String message, final String uuid);

    void onVideoAdPlayComplete(final String uuid);

    void onVideoAdClicked(final String uuid);

    void onVideoAdClosed(final VideoAdResult result, final String uuid);
}
