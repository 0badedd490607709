package com.qq.e.ads.rewardvideo;

import com.qq.e.ads.LiteAbstractAD;

/**
 * 替身（stand-in）：代替广点通（GDT/优量汇）广告 SDK的 {@code com.qq.e.ads.rewardvideo.RewardVideoAD}，只含本项目调用的成员；不联网，不出广告。
 */
public class RewardVideoAD extends LiteAbstractAD {
}
