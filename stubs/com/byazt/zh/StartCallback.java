package com.byazt.zh;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.zh.StartCallback}，只含本项目调用的成员；不联网，不出广告。
 * SDK 启动结果的回调（由调用方实现）。
 */
public interface StartCallback {
    /** 启动完成，SDK 就绪。 */
    void notifyStartSuccess();

    /** 启动失败。 */
    void notifyStartFailed(int code, String message);
}
