package com.byazt.iqx.qu;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.iqx.qu.bm}，只含本项目调用的成员；不联网，不出广告。
 * 落地页对话框的回调。
 */
public interface bm {
    void bm(int code, String message, boolean flag);

    void qu();

    void bm();
}
