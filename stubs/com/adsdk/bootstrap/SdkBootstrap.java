package com.adsdk.bootstrap;

import android.content.Context;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）SDK 的初始化内部类的 {@code com.adsdk.bootstrap.SdkBootstrap}，只含本项目调用的成员；不联网，不出广告。
 */
public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    /** SDK 预启动：替身没有原生库与后台服务要拉起。 */
    public static void start(Context context) {
    }
}
