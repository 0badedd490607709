package com.byazt.gc;

import android.util.Log;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.gc.f}，只含本项目调用的成员；不联网，不出广告。
 */
public final class f {
    private static final String TAG = "byazt.gc";

    private f() {
    }

    /** 事件打点：替身不上报，只写日志。 */
    public static void bm(String event) {
        Log.d(TAG, String.valueOf(event));
    }

    public static void bm(String event, String detail) {
        Log.d(TAG, event + ": " + detail);
    }
}
