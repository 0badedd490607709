package com.bytedance.msdk.adapter.ks.base.config;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet}，只含本项目调用的成员；不联网，不出广告。
 */
public interface MediationAdSlotValueSet {
    int getRewardAmount();

    String getRewardName();

    int getWidth();

    int getHeight();

    float getExpressWidth();

    int getAdSubType();

    int getOriginType();

    /** 视频是否静音播放。 */
    boolean isMuted();
}
