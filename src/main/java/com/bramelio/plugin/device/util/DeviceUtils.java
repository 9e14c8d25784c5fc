/*
 * Reads single device and app facts through Android system services, and each static method
 * returns one value suited to a DeviceInfo setter. The methods hold no state and can be called in
 * any order. Only getDeviceId and getAppVersion catch failures, returning an empty string; the
 * others let platform exceptions pass through.
 */
package com.bramelio.plugin.device.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        try {
            // Without the phone-state permission the platform throws SecurityException, which is
            // turned here into an empty result.
            return context.getSystemService(TelephonyManager.class).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        return context.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network the info is null, reported as NONE; otherwise the network's type
        // name is returned.
        return info == null ? "NONE" : info.getTypeName();
    }

    public static String getOperatorName(Context context) {
        return context.getSystemService(TelephonyManager.class).getNetworkOperatorName();
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width then height in pixels joined by an asterisk, for example 1080*1920.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static boolean isRooted() {
        // The device counts as rooted if an su binary exists in either of two system directories.
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getIpAddress(Context context) {
        // formatIpAddress turns the int address into dotted form.
        return Formatter.formatIpAddress(context.getSystemService(WifiManager.class).getConnectionInfo().getIpAddress());
    }
}
