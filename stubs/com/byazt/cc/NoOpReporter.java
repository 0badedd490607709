package com.byazt.cc;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的混淆内部类的 {@code com.byazt.cc.NoOpReporter}，只含本项目调用的成员；不联网，不出广告。
 * 不上报的统计器，供 j 与 qu 返回。
 */
final class NoOpReporter implements s {
    static final NoOpReporter INSTANCE = new NoOpReporter();

    private NoOpReporter() {
    }

    @Override
    public void bm(String event, String value) {
    }
}
