/*
 * Walks through merchant use as a runnable test. It sets up the plugin with a receiver that prints
 * refusals, pays with no channel chosen, opens the screen from the started intent and prints its
 * text. It then loads and shows a rewarded video ad with a listener that prints each callback.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelio.plugin.api.PluginHolder;
import com.bramelio.plugin.presenter.PayMethodActivity;
import com.sigmob.sdk.base.model.AdLoadRequest;
import com.sigmob.sdk.rewardVideoAd.RewardVideoAdController;
import com.sigmob.sdk.rewardVideoAd.RewardVideoAdListener;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginHolder.getInstance().init(activity)
                .setCallResultReceiver((code, msg) -> System.out.println("refused: " + code + " " + msg));
        // A blank payChannelType lets the screen list every channel.
        PluginHolder.getInstance().pay("appId=A1&mhtOrderAmt=100&payChannelType=");
        PayMethodActivity screen = Robolectric.buildActivity(PayMethodActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        System.out.println(((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText());

        RewardVideoAdController ads = new RewardVideoAdController();
        // A dynamic proxy routes every listener method to this one handler, so no method has to be
        // written out.
        ads.setListener((RewardVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardVideoAdListener.class}, (proxy, method, args) -> {
                    System.out.println("ad: " + method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
        AdLoadRequest ad = new AdLoadRequest();
        // Load must come before show, because showing an unloaded ad only reports a play error.
        ads.load(ad);
        ads.show(activity, ad);
    }
}
