package com.byazt.ks;

import android.util.Log;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.ks.f}，只含本项目调用的成员；不联网，不出广告。
 */
public final class f {
    private f() {
    }

    /** 记录 SDK 内部异常：替身只写日志。 */
    public static void bm(Throwable error) {
        Log.w("byazt.ks", error);
    }
}
