package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.splash.SplashADListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface SplashADListener {
    default void onADClicked() {
    }

    default void onADDismissed() {
    }

    default void onADExposure() {
    }

    default void onADLoaded(long expireTimestamp) {
    }

    default void onADPresent() {
    }

    default void onADTick(long millisUntilFinished) {
    }

    default void onNoAD(AdError error) {
    }
}
