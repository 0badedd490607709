package com.qq.e.ads.dfa;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.dfa.GDTAppDialogClickListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
