/*
 * Collects device and app facts as named entries in one map, which IPPackDataManager copies into
 * JSON. Each setter writes one fixed key, so calling it again replaces the value, and the key
 * keeps its first position.
 */
package com.bramelio.plugin.device.model;

import com.bramelio.plugin.device.type.PlatformType;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfo {

    /**
     * LinkedHashMap keeps keys in first-set order, so the JSON lists them that way. getFields
     * returns this live map, not a copy.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setPlatform(PlatformType platform) {
        // Stores the enum's name, so PlatformType.ANDROID becomes the string ANDROID.
        fields.put("platform", platform.name());
    }

    public void setImei(String imei) {
        fields.put("imei", imei);
    }

    public void setDeviceId(String deviceId) {
        fields.put("deviceId", deviceId);
    }

    public void setDeviceModel(String deviceModel) {
        fields.put("deviceModel", deviceModel);
    }

    public void setOsVersion(String osVersion) {
        fields.put("osVersion", osVersion);
    }

    public void setMacAddress(String macAddress) {
        fields.put("macAddress", macAddress);
    }

    public void setNetworkType(String networkType) {
        fields.put("networkType", networkType);
    }

    public void setOperator(String operator) {
        fields.put("operator", operator);
    }

    public void setScreenResolution(String screenResolution) {
        fields.put("screenResolution", screenResolution);
    }

    public void setRooted(boolean rooted) {
        // Stored as a Boolean, so the JSON gets true or false rather than a string.
        fields.put("rooted", rooted);
    }

    public void setAppName(String appName) {
        fields.put("appName", appName);
    }

    public void setAppVersion(String appVersion) {
        fields.put("appVersion", appVersion);
    }

    public void setPackageName(String packageName) {
        fields.put("packageName", packageName);
    }

    public void setAndroidId(String androidId) {
        fields.put("androidId", androidId);
    }

    public void setIpAddress(String ipAddress) {
        fields.put("ipAddress", ipAddress);
    }
}
