package com.mediation.ads;

import com.ads.mediation.MediationBaseManager;

/**
 * 替身（stand-in）：代替GroMore 聚合 SDK 的广告对象的 {@code com.mediation.ads.FullScreenAd}，只含本项目调用的成员；不联网，不出广告。
 * 全屏视频广告对象；替身从不填充，故没有实现类。
 */
public interface FullScreenAd {
    MediationBaseManager getMediationManager();
}
