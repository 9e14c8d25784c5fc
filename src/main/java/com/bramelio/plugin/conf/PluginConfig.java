/*
 * Exposes one process-wide Context as a public mutable static field.
 */
package com.bramelio.plugin.conf;

import android.content.Context;

public final class PluginConfig {

    public static Context context;
}
