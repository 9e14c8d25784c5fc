/*
 * Exercises the payment entry point under Robolectric. An accepted request must start the
 * pay-method screen with the expected extras, text and cached device info. A refused one must show
 * a given dialog, report a code, or both, and start nothing.
 */
package com.bramelio.plugin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.route.dto.RequestParams;
import com.bramelio.plugin.presenter.PayMethodActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> refusals = new ArrayList<>();
    private final MessageCache cache = MessageCache.getInstance();

    private Intent pay(Object request) {
        // Clears the dialog record so dialog() sees only this call's dialog.
        ShadowAlertDialog.reset();
        // Re-initialising on each call sets the inited flag again.
        PluginHolder.getInstance().init(activity).setCallResultReceiver((code, msg) -> refusals.add(code));
        PluginHolder.getInstance().pay(request);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private String screen(Intent intent) {
        return ((TextView) ((ViewGroup) Robolectric.buildActivity(PayMethodActivity.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void paymentOpensTheChannelScreen() throws Exception {
        // Clearing the cached device info makes this pay rebuild it.
        cache.setDeviceInfo(null);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // With the permission granted, id I1 ends up under imei.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("I1");
        // mhtOrderNo has no RequestParams field and is skipped, and the blank channel allows all
        // three.
        String request = "appId=A1&mhtOrderAmt=100&mhtOrderNo=9&payChannelType=";
        Intent intent = pay(request);
        assertEquals(request, intent.getStringExtra("PRE_SIGN_STR"));
        // Amount 100, then every channel, since none was chosen.
        assertEquals("订单金额: 100\nWECHAT_WAPORBANK_PAY\nWECHAT_PLUGIN_PAY\nQQ_PAY", screen(intent));
        String device = cache.getDeviceInfo();
        assertEquals("A1", new JSONObject(device).getString("appId"));
        assertEquals("ANDROID", new JSONObject(device).getString("platform"));
        assertEquals("I1", new JSONObject(device).getString("imei"));

        shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
        assertEquals("订单金额: 5\nWECHAT_WAPORBANK_PAY", screen(pay("appId=A2&mhtOrderAmt=5&payChannelType=13")));
        // The same string comes back, so device info wasn't rebuilt and keeps appId A1, not A2.
        assertSame(device, cache.getDeviceInfo());

        RequestParams params = new RequestParams();
        params.mhtOrderAmt = "7";
        // A RequestParams object goes into REQUEST_PARAMS as is, with no PRE_SIGN_STR.
        intent = pay(params);
        assertEquals("7", ((RequestParams) intent.getSerializableExtra("REQUEST_PARAMS")).mhtOrderAmt);
        assertNull(intent.getStringExtra("PRE_SIGN_STR"));
        assertEquals(List.of(), refusals);
    }

    @Test
    public void refusals() throws Exception {
        cache.setInited(false);
        PluginHolder.getInstance().pay("mhtOrderAmt=1");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the main-thread flag cleared and the call made off the main thread, pay shows the
        // main-thread dialog.
        cache.setMainThreadFlag(false);
        Thread thread = new Thread(() -> {
            Looper.prepare();
            pay("mhtOrderAmt=1");
        });
        thread.start();
        thread.join();
        assertEquals("请传入请在主线程调用插件", dialog());

        // With the flag cleared and only INTERNET requested, the permission dialog appears.
        cache.setAddAllPermissionFlag(false);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[]{"android.permission.INTERNET"};
        pay("mhtOrderAmt=1");
        assertEquals("请传入请在AndroidManifest中添加所需权限", dialog());
        cache.setAddAllPermissionFlag(true);

        // No equals sign makes RequestParser return null.
        pay("mhtOrderAmt");
        assertEquals("支付信息解析失败", dialog());
        // This pair parses, yet a whitespace amount brings the same dialog.
        pay("appId=A1&mhtOrderAmt= ");
        assertEquals("支付信息解析失败", dialog());
        cache.setDeviceInfo(null);
        // This pay refuses code 14 through the still-registered receiver, which gives the first
        // PE012.
        PluginHolder.getInstance().init(activity.getApplication()).pay("mhtOrderAmt=1&payChannelType=14");
        pay("mhtOrderAmt=1&payChannelType=14");
        assertEquals("未添加该支付渠道子包", dialog());
        // Code 13 without its client package refuses with PE007 by callback only, with no dialog.
        pay("mhtOrderAmt=1&payChannelType=13");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Code 25 also reports PE007, but its dialog text differs from PE007's message.
        pay("mhtOrderAmt=1&payChannelType=25");
        assertEquals("QQ客户端未安装", dialog());
        assertEquals(List.of("PE012", "PE012", "PE007", "PE007"), refusals);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
