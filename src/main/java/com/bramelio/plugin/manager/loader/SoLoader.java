/*
 * Tries on each call to load the native bramelioplugin library and records the outcome in a static
 * flag that isLoaded reports.
 */
package com.bramelio.plugin.manager.loader;

public final class SoLoader {

    private static boolean loaded;

    public static void loadLibrary() {
        try {
            System.loadLibrary("bramelioplugin");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
