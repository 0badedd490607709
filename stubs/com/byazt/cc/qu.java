package com.byazt.cc;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.cc.qu}，只含本项目调用的成员；不联网，不出广告。
 */
public final class qu {
    private qu() {
    }

    /** 统计上报器；替身不联网，上报一律丢弃。 */
    public static s bm() {
        return NoOpReporter.INSTANCE;
    }
}
