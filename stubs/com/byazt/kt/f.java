package com.byazt.kt;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.kt.f}，只含本项目调用的成员；不联网，不出广告。
 * 落地页关闭的回调。
 */
public abstract class f {
    public abstract void bm();

    public abstract void bm(String value);
}
