/*
 * Runs environment checks before a payment: whether the host manifest requests four fixed
 * permissions, whether a channel code is known and its channel class loads, and whether a given
 * client package is installed. Package lookups go through packageInfo, which turns an absent
 * package into null.
 */
package com.bramelio.plugin.core.channel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public final class PayChannelManager {

    private static final PayChannelManager INSTANCE = new PayChannelManager();

    /**
     * Every one of these must appear among the manifest's requested permissions, and any extra
     * requests don't matter.
     */
    private static final List<String> PERMISSIONS = List.of("android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.READ_PHONE_STATE");

    public static PayChannelManager getInstance() {
        return INSTANCE;
    }

    public boolean hasAllPermissions(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // A null requestedPermissions means the manifest requests none, so the check fails.
        return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).containsAll(PERMISSIONS);
    }

    public static boolean isChannelAvailable(String payChannelType) {
        // Null or whitespace means no channel was chosen, and that counts as available.
        if (StringUtils.isBlank(payChannelType)) {
            return true;
        }
        for (TRANS_TYPE type : TRANS_TYPE.values()) {
            if (type.getCode().equals(payChannelType)) {
                try {
                    // For code 13 this loads com.bramelio.plugin.channel.Channel13, and a known
                    // code whose class can't be found returns false.
                    Class.forName("com.bramelio.plugin.channel.Channel" + payChannelType);
                    return true;
                } catch (ClassNotFoundException e) {
                    return false;
                }
            }
        }
        // Codes outside TRANS_TYPE, such as 99, are unavailable.
        return false;
    }

    public static boolean isWechatInstalled(Context context) {
        return packageInfo(context, "com.tencent.mm", 0) != null;
    }

    public static boolean isQqInstalled(Context context) {
        return packageInfo(context, "com.tencent.mobileqq", 0) != null;
    }

    private static PackageInfo packageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
