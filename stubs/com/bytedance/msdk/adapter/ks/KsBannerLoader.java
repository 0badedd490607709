package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.KsBannerLoader}，只含本项目调用的成员；不联网，不出广告。
 */
public class KsBannerLoader extends MediationAdLoaderBaseFunction {
}
