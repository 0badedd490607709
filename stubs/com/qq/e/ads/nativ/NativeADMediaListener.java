package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.nativ.NativeADMediaListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface NativeADMediaListener {
    default void onVideoInit() {
    }

    default void onVideoLoading() {
    }

    default void onVideoReady() {
    }

    default void onVideoLoaded(int videoDuration) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoError(AdError error) {
    }

    default void onVideoStop() {
    }

    default void onVideoClicked() {
    }
}
