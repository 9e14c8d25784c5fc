/*
 * Runs the checks that must pass before a payment starts, then opens the payment method screen.
 * checkEnvironment must be called first. It checks, in this order, that the plugin is initialised,
 * that the call is on the main thread and that manifest permissions are present. It then reads the
 * request, gathers device details once, confirms the channel sub-package and the needed client
 * app, and loads the native library. It returns false at the first failure. On success,
 * requestParams and preSignStr are set, and startPayMethodActivity passes both to
 * PayMethodActivity through the Intent.
 */
package com.bramelio.plugin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.bramelio.plugin.base.BasePayTask;
import com.bramelio.plugin.device.type.PlatformType;
import com.bramelio.plugin.device.model.DeviceInfo;
import com.bramelio.plugin.device.util.DeviceUtils;
import com.bramelio.plugin.conf.PluginConfig;
import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.conf.flags.BRAMELIO_ERROR_CODE;
import com.bramelio.plugin.core.channel.PayChannelManager;
import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.loader.SoLoader;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.pack.IPPackDataManager;
import com.bramelio.plugin.manager.route.MerchantRouteManager;
import com.bramelio.plugin.manager.route.dto.RequestParams;
import com.bramelio.plugin.presenter.PayMethodActivity;
import com.bramelio.plugin.utils.MessageDialog;
import com.bramelio.plugin.utils.RequestParser;
import com.bramelio.plugin.utils.StringUtils;

public final class PayLauncher extends BasePayTask {

    /**
     * Set only when checkEnvironment gets a String request that parses. A RequestParams request
     * leaves the field as it was. It is sent on as PRE_SIGN_STR.
     */
    public String preSignStr;

    /**
     * Left empty, so task messages sent to this launcher are ignored.
     */
    @Override
    public final void modelCallBack(TaskMessage taskMessage) {
    }

    /**
     * 环境检查
     *
     * @param context 上下文
     * @param request 请求参数对象
     * @return 环境检查是否通过
     */
    public final boolean checkEnvironment(Context context, Object request) {
        PayChannelManager payChannelManager = PayChannelManager.getInstance();
        MessageCache cache = MessageCache.getInstance();
        cache.clearAll();
        // Stored globally because every dialog below and startPayMethodActivity read
        // PluginConfig.context, not a parameter.
        PluginConfig.context = context;

        // Fails with only a log line and no dialog, since nothing else has been checked yet.
        if (!cache.isInited()) {
            Log.e("bramelio", "未进行插件初始化");
            return false;
        }

        LogUtils.d("SDK开始进行环境检查");
        // The thread test is skipped once the cache holds a recorded success. Otherwise the
        // current Looper is compared with the main Looper, and the result is cached.
        if (!cache.isMainThread()) {
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

            if (!isMainThread) {
                new MessageDialog(PluginConfig.context)
                        .setMessage("请传入请在主线程调用插件")
                        .setMode(1).create().show();

                LogUtils.w("主线程调用验证失败");
                cache.setMainThreadFlag(false);
                return false;
            } else {
                LogUtils.d("主线程调用验证成功");
                cache.setMainThreadFlag(true);
            }
        }

        // Works like the thread check: permissions are tested only until one success is cached.
        if (!cache.isAddAllPermission()) {
            if (!payChannelManager.hasAllPermissions(context)) {
                new MessageDialog(PluginConfig.context)
                        .setMessage("请传入请在AndroidManifest中添加所需权限")
                        .setMode(1).create().show();

                LogUtils.w("权限验证校验失败");
                cache.setAddAllPermissionFlag(false);
                return false;
            } else {
                LogUtils.d("权限验证校验成功");
                cache.setAddAllPermissionFlag(true);
            }
        }

        // A String is valid only if parsing gives an object with a non-blank order amount. For
        // example, a string whose amount field is empty fails here with a dialog.
        if (request instanceof String) {
            String requestStr = (String) request;
            requestParams = RequestParser.parse(requestStr);
            if (requestParams == null || StringUtils.isBlank(requestParams.mhtOrderAmt)) {
                new MessageDialog(PluginConfig.context).setMessage("支付信息解析失败")
                        .setMode(1).create().show();

                LogUtils.w("请求串转换失败");
                return false;
            } else {
                preSignStr = requestStr;
                LogUtils.d("请求串转换成功");
            }
        }

        // A RequestParams object is taken as is, without the amount check that strings get.
        if (request instanceof RequestParams) {
            requestParams = (RequestParams) request;
        }
        // Stored now so later steps can read it, and stored again at the end once every check
        // passes.
        cache.setRequestParams(requestParams);
        cache.setApiVersion(requestParams.version);

        if (TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode().equals(requestParams.payChannelType)) {
            context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        }

        // 缓存中没有设备信息时，采集并封装设备信息
        if (cache.getDeviceInfo() == null) {
            String appId = requestParams.appId;
            String payChannelType = requestParams.payChannelType;
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setPlatform(PlatformType.ANDROID);
            // 123 is the request code.
            if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE")
                    != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // On Android 6.0 and later without phone state permission, the IMEI stays empty.
                // If the context is an Activity, the permission is requested. The request is
                // asynchronous, so this run does not wait for the answer.
                deviceInfo.setImei("");
                if (context instanceof Activity) {
                    ((Activity) context).requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 123);
                }
            } else {
                deviceInfo.setImei(DeviceUtils.getDeviceId(context));
            }
            // Device ID is read whatever the outcome of the permission branch above.
            deviceInfo.setDeviceId(DeviceUtils.getDeviceId(context));
            deviceInfo.setDeviceModel(Build.MANUFACTURER + "|" + Build.MODEL);
            deviceInfo.setOsVersion(Build.VERSION.RELEASE);
            deviceInfo.setMacAddress(DeviceUtils.getMacAddress(context));
            deviceInfo.setNetworkType(DeviceUtils.getNetworkType(context));
            deviceInfo.setOperator(DeviceUtils.getOperatorName(context));
            deviceInfo.setScreenResolution(DeviceUtils.getScreenResolution(context));
            deviceInfo.setRooted(DeviceUtils.isRooted());
            deviceInfo.setAppName(DeviceUtils.getAppName(context));
            deviceInfo.setAppVersion(DeviceUtils.getAppVersion(context));
            deviceInfo.setPackageName(DeviceUtils.getPackageName(context));
            deviceInfo.setAndroidId(DeviceUtils.getAndroidId(context));
            deviceInfo.setIpAddress(DeviceUtils.getIpAddress(context));
            // Only the JSON packed by IPPackDataManager is cached, so this whole block runs only
            // while the cache has no device info.
            cache.setDeviceInfo(IPPackDataManager.packToSdkInfoJson(appId, payChannelType, deviceInfo));
        }

        // A missing sub-package for the chosen channel shows a dialog and also reports PE012
        // through the merchant fail callback.
        if (!PayChannelManager.isChannelAvailable(requestParams.payChannelType)) {
            new MessageDialog(PluginConfig.context).setMessage("未添加该支付渠道子包")
                    .setMode(1).create().show();
            MerchantRouteManager.getInstance().callMerchantFail(
                    BRAMELIO_ERROR_CODE.PE012.name(), BRAMELIO_ERROR_CODE.PE012.getErrorMsg());
            LogUtils.d("未添加" + requestParams.payChannelType + "渠道子包");
            return false;
        }

        // WeChat counts as installed when client checks are off. For example, with isCheckClient
        // false and no WeChat app, the flag is still true. With checks on and the app missing,
        // only the two WeChat channel types fail with PE007. A blank channel type just records
        // false, and other types leave the flag unchanged.
        if (PayChannelManager.isWechatInstalled(PluginConfig.context) || !cache.isCheckClient()) {
            LogUtils.d("微信客户端已安装");
            cache.setWechatInstalledFlag(true);
        } else {
            if (TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode().equals(requestParams.payChannelType)
                    || TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode().equals(requestParams.payChannelType)) {
                MerchantRouteManager.getInstance().callMerchantFail(
                        BRAMELIO_ERROR_CODE.PE007.name(), BRAMELIO_ERROR_CODE.PE007.getErrorMsg());
                LogUtils.d("微信客户端未安装");
                cache.setWechatInstalledFlag(false);
                return false;
            } else if (StringUtils.isBlank(requestParams.payChannelType)) {
                cache.setWechatInstalledFlag(false);
            }
        }
        cache.setWechatPaySupportVersionFlag(true);

        // Same rule for QQ, but only QQ_PAY fails here, and unlike the WeChat branch it also shows
        // a dialog.
        if (PayChannelManager.isQqInstalled(context) || !cache.isCheckClient()) {

            cache.setQqPayInstalledFlag(true);
        } else {
            if (TRANS_TYPE.QQ_PAY.getCode().equals(requestParams.payChannelType)) {
                new MessageDialog(PluginConfig.context).setMessage("QQ客户端未安装")
                        .setMode(1).create().show();

                MerchantRouteManager.getInstance().callMerchantFail(
                        BRAMELIO_ERROR_CODE.PE007.name(), BRAMELIO_ERROR_CODE.PE007.getErrorMsg());
                cache.setQqPayInstalledFlag(false);
                LogUtils.d("QQ客户端未安装");
                return false;
            } else if (StringUtils.isBlank(requestParams.payChannelType)) {
                cache.setQqPayInstalledFlag(false);
            }
        }
        cache.setQqPaySupportVersionFlag(true);
        cache.setWechatPluginPaySupportVersionFlag(true);

        // Loading is tried only when the cache does not already mark the library loaded.
        // SoLoader.isLoaded then decides success.
        if (!cache.isSoLibraryLoaded()) {
            SoLoader.loadLibrary();
            if (!SoLoader.isLoaded()) {
                new MessageDialog(PluginConfig.context).setMessage("加载动态库失败")
                        .setMode(1).create().show();

                cache.setSoLibraryLoaded(false);
                LogUtils.d("SDK加载动态库失败");
                return false;
            }
        }
        cache.setSoLibraryLoaded(true);
        cache.setRequestParams(requestParams);
        LogUtils.d("SDK环境检查完毕");
        return true;
    }

    /**
     * 启动支付通道选择界面
     */
    public final void startPayMethodActivity() {

        LogUtils.d("SDK准备启动PayMethodActivity");
        // Must follow a successful checkEnvironment, which sets PluginConfig.context,
        // requestParams and preSignStr.
        Intent intent = new Intent(PluginConfig.context, PayMethodActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity reads these values under the keys REQUEST_PARAMS and
        // PRE_SIGN_STR. PRE_SIGN_STR is null if no String request has ever been accepted.
        bundle.putSerializable("REQUEST_PARAMS", requestParams);
        bundle.putString("PRE_SIGN_STR", preSignStr);
        intent.putExtras(bundle);
        PluginConfig.context.startActivity(intent);
    }
}
