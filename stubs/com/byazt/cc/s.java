package com.byazt.cc;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.cc.s}，只含本项目调用的成员；不联网，不出广告。
 * 统计上报接口。
 */
public interface s {
    void bm(String event, String value);
}
