package com.adsdk.reward;

import com.ads.mediation.MediationBaseManager;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）SDK 的初始化内部类的 {@code com.adsdk.reward.RewardAd}，只含本项目调用的成员；不联网，不出广告。
 * 激励视频广告对象；替身从不填充，故没有实现类。
 */
public interface RewardAd {
    MediationBaseManager getMediationManager();
}
