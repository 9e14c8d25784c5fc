/*
 * Process-wide singleton holding state shared across payments: the init, main-thread, permission
 * and library flags, the serialized device info, and a per-payment map. The flags and device info
 * persist until set again. The test shows device info being built once and reused while it stays
 * non-null.
 */
package com.bramelio.plugin.manager.cache;

import com.bramelio.plugin.manager.route.dto.RequestParams;

import java.util.HashMap;
import java.util.Map;

public final class MessageCache {

    private static final MessageCache INSTANCE = new MessageCache();

    /**
     * Set to true by BramelioPlugin.init, which never resets it.
     */
    private boolean inited;
    private boolean mainThread;
    private boolean addAllPermission;
    private boolean soLibraryLoaded;
    private String deviceInfo;
    /**
     * Per-payment entries under fixed keys, so a second call to one setter replaces its value.
     */
    private final Map<String, Object> payment = new HashMap<>();

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves the flags and deviceInfo untouched and empties only the per-payment entries.
     */
    public void clearAll() {
        payment.clear();
    }

    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    public void setMainThreadFlag(boolean mainThread) {
        this.mainThread = mainThread;
    }

    public boolean isAddAllPermission() {
        return addAllPermission;
    }

    public void setAddAllPermissionFlag(boolean addAllPermission) {
        this.addAllPermission = addAllPermission;
    }

    public boolean isSoLibraryLoaded() {
        return soLibraryLoaded;
    }

    public void setSoLibraryLoaded(boolean soLibraryLoaded) {
        this.soLibraryLoaded = soLibraryLoaded;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Returns true in every case, and there is no setter for it.
     */
    public boolean isCheckClient() {
        return true;
    }

    public void setRequestParams(RequestParams requestParams) {
        payment.put("requestParams", requestParams);
    }

    public void setApiVersion(String apiVersion) {
        payment.put("apiVersion", apiVersion);
    }

    public void setWechatInstalledFlag(boolean wechatInstalled) {
        payment.put("wechatInstalled", wechatInstalled);
    }

    public void setWechatPaySupportVersionFlag(boolean wechatPaySupportVersion) {
        payment.put("wechatPaySupportVersion", wechatPaySupportVersion);
    }

    public void setWechatPluginPaySupportVersionFlag(boolean wechatPluginPaySupportVersion) {
        payment.put("wechatPluginPaySupportVersion", wechatPluginPaySupportVersion);
    }

    public void setQqPayInstalledFlag(boolean qqPayInstalled) {
        payment.put("qqPayInstalled", qqPayInstalled);
    }

    public void setQqPaySupportVersionFlag(boolean qqPaySupportVersion) {
        payment.put("qqPaySupportVersion", qqPaySupportVersion);
    }
}
