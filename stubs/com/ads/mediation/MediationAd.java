package com.ads.mediation;

/**
 * 替身（stand-in）：代替GroMore 聚合 SDK 的广告对象的 {@code com.ads.mediation.MediationAd}，只含本项目调用的成员；不联网，不出广告。
 * 开屏广告对象；替身从不填充，故没有实现类。
 */
public interface MediationAd {
    MediationBaseManager getMediationManager();
}
