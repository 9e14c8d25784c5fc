/*
 * Builds an AlertDialog through chained setters, and create reads message and mode only when
 * called, so set them first.
 */
package com.bramelio.plugin.utils;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {

    private final Context context;
    private String message;
    /**
     * Defaults to 0, for which create adds no button at all.
     */
    private int mode;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // Mode 1 is a notice with one confirm button.
        if (mode == 1) {
            builder.setPositiveButton("确定", null);
        }
        return builder.create();
    }
}
