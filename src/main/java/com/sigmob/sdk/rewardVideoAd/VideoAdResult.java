/*
 * Immutable outcome given when an ad closes: a code, a message, and whether playback was
 * completed, which isCompleted returns.
 */
package com.sigmob.sdk.rewardVideoAd;

public class VideoAdResult {

    public final int code;
    public final String message;
    public final boolean completed;

    public VideoAdResult(int code, String message, boolean completed) {
        this.code = code;
        this.message = message;
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
