package com.bramelio.plugin.channel;

/** Stand-in for the WeChat wap/bank channel's sub-package. */
public final class Channel13 {
}
