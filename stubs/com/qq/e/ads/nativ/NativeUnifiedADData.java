package com.qq.e.ads.nativ;

import java.util.List;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.nativ.NativeUnifiedADData}，只含本项目调用的成员；不联网，不出广告。
 */
public interface NativeUnifiedADData {
    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    String getTitle();

    String getDesc();

    String getCTAText();

    String getIconUrl();

    String getImgUrl();

    int getPictureWidth();

    int getPictureHeight();

    List<String> getImgList();

    int getAppScore();

    boolean isAppAd();

    int getECPM();

    String getECPMLevel();

    int getAdPatternType();
}
