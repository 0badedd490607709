package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.nativ.NativeADUnifiedListener}，只含本项目调用的成员；不联网，不出广告。
 */
public interface NativeADUnifiedListener {
    default void onADLoaded(List<NativeUnifiedADData> ads) {
    }

    default void onNoAD(AdError error) {
    }
}
