/*
 * Parses an ampersand-separated key=value string into RequestParams by setting the public field
 * each key names.
 */
package com.bramelio.plugin.utils;

import com.bramelio.plugin.manager.route.dto.RequestParams;

public final class RequestParser {

    public static RequestParams parse(String request) {
        RequestParams params = new RequestParams();
        for (String pair : request.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no equals sign, or with an empty key, rejects the whole request with
            // null.
            if (eq < 1) {
                return null;
            }
            try {
                // Unknown keys such as mhtOrderNo are skipped, and the value is everything after
                // the first equals sign.
                RequestParams.class.getField(pair.substring(0, eq)).set(params, pair.substring(eq + 1));
            } catch (ReflectiveOperationException keyThatRequestParamsLacks) {
            }
        }
        return params;
    }
}
