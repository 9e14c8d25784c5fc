/*
 * Checks that RewardVideoAdController plays an ad only after load and only once, recording every
 * listener callback through a dynamic proxy.
 */
package com.sigmob.sdk.rewardVideoAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sigmob.sdk.base.model.AdLoadRequest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdControllerTest {

    private final List<String> calls = new ArrayList<>();
    private final RewardVideoAdController controller = new RewardVideoAdController();
    private final AdLoadRequest ad = new AdLoadRequest();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    {
        controller.setListener((RewardVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardVideoAdListener.class}, (proxy, method, args) -> {
                    // Every callback must carry the ad's UUID as its last argument.
                    assertEquals(ad.uuid, args[args.length - 1]);
                    // A callback whose first argument is a completed VideoAdResult is tagged so
                    // the list shows it.
                    boolean completed = args[0] instanceof VideoAdResult && ((VideoAdResult) args[0]).isCompleted();
                    calls.add(method.getName() + (completed ? " completed" : ""));
                    return null;
                }));
    }

    @Test
    public void showsOnlyALoadedAdOnce() {
        // Showing before load must yield only a play error.
        controller.show(activity, ad);
        controller.load(ad);
        assertTrue(controller.isAdReady(ad.uuid));
        controller.show(activity, ad);
        // Expected order: the early error, the load success, then the four playback callbacks
        // ending in a completed close.
        assertEquals(List.of("onVideoAdPlayError", "onVideoAdLoadSuccess", "onVideoAdPlayStart", "onVideoAdPlayEnd",
                "onVideoAdPlayComplete", "onVideoAdClosed completed"), calls);
        // Showing consumed the ready state.
        assertFalse(controller.isAdReady(ad.uuid));
    }
}
