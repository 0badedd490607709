package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog}，只含本项目调用的成员；不联网，不出广告。
 */
public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
