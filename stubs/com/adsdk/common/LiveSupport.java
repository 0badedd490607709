package com.adsdk.common;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）SDK 的初始化内部类的 {@code com.adsdk.common.LiveSupport}，只含本项目调用的成员；不联网，不出广告。
 */
public final class LiveSupport {
    private LiveSupport() {
    }

    /** 替身不带直播模块，恒为不可用。 */
    public static boolean isUnavailable() {
        return true;
    }
}
