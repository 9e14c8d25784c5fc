/*
 * Serialises the device fields plus appId and payChannelType into one JSON string. The map is
 * copied first so DeviceInfo is left unchanged, and the two extra keys follow all device fields.
 */
package com.bramelio.plugin.manager.pack;

import com.bramelio.plugin.device.model.DeviceInfo;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IPPackDataManager {

    public static String packToSdkInfoJson(String appId, String payChannelType, DeviceInfo deviceInfo) {
        Map<String, Object> fields = new LinkedHashMap<>(deviceInfo.getFields());
        fields.put("appId", appId);
        fields.put("payChannelType", payChannelType);
        return new JSONObject(fields).toString();
    }
}
