/*
 * Holds one BramelioPlugin, built eagerly with a null argument and shared by all callers.
 */
package com.bramelio.plugin.api;

public final class PluginHolder {

    public static final BramelioPlugin instance = new BramelioPlugin(null);

    public static BramelioPlugin getInstance() {
        return instance;
    }
}
