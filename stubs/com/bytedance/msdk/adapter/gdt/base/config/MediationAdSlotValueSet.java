package com.bytedance.msdk.adapter.gdt.base.config;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet}，只含本项目调用的成员；不联网，不出广告。
 */
public interface MediationAdSlotValueSet {
    int getRewardAmount();

    String getRewardName();

    int getWidth();

    int getHeight();

    float getExpressWidth();

    int getAdSubType();

    int getOriginType();

    /** GDT 原生广告的 logo 布局参数（FrameLayout.LayoutParams），可为 null。 */
    Object getGdtNativeLogoParams();

    /** GDT 视频选项（VideoOption），可为 null。 */
    Object getGdtVideoOption();
}
