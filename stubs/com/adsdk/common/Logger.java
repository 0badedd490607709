package com.adsdk.common;

import android.util.Log;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）SDK 的初始化内部类的 {@code com.adsdk.common.Logger}，只含本项目调用的成员；不联网，不出广告。
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
