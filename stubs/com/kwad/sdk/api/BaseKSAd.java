package com.kwad.sdk.api;

import java.util.Map;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.BaseKSAd}，只含本项目调用的成员；不联网，不出广告。
 */
public interface BaseKSAd {
    Map<String, Object> getMediaExtraInfo();
}
