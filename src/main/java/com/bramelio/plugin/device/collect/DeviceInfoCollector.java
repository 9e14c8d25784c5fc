package com.bramelio.plugin.device.collect;

public class DeviceInfoCollector {
}
