package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.banner2.UnifiedBannerADListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface UnifiedBannerADListener {
    default void onNoAD(AdError error) {
    }

    default void onADReceive() {
    }

    default void onADExposure() {
    }

    default void onADClosed() {
    }

    default void onADClicked() {
    }

    default void onADLeftApplication() {
    }
}
