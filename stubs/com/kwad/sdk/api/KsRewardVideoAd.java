package com.kwad.sdk.api;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsRewardVideoAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface KsRewardVideoAd extends BaseKSAd {
    boolean isAdEnable();

    void setRewardAdInteractionListener(Object listener);
}
