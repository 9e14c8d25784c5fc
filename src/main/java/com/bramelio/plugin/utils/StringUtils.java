/*
 * True for null, empty, or whitespace-only strings, judged after trim.
 */
package com.bramelio.plugin.utils;

public final class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
