/*
 * Thin wrappers that send debug and warning messages under one fixed tag.
 */
package com.bramelio.plugin.log;

import android.util.Log;

public final class LogUtils {

    public static void d(String msg) {
        Log.d("bramelio", msg);
    }

    public static void w(String msg) {
        Log.w("bramelio", msg);
    }
}
