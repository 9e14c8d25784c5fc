package com.bramelio.plugin.channel;

/** Stand-in for the QQ channel's sub-package. */
public final class Channel25 {
}
