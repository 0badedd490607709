package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig}，只含本项目调用的成员；不联网，不出广告。
 */
public interface MediationInitConfig {
    Function<SparseArray<Object>, Object> getInitCallback();
}
