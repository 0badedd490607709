package com.qq.e.ads.nativ;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo}，只含本项目调用的成员；不联网，不出广告。
 */
public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    String getDescriptionUrl();
}
