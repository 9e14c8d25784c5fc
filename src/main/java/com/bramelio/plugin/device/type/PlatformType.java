/*
 * Platforms a DeviceInfo can report; ANDROID is the only one, and it is stored by name.
 */
package com.bramelio.plugin.device.type;

public enum PlatformType {
    ANDROID
}
