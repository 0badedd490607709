package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction}，只含本项目调用的成员；不联网，不出广告。
 */
public abstract class AdnAdapterBaseFunction {
    public abstract Object applyFunction(int function, SparseArray<Object> args, Class<?> returnType);

    public abstract SparseArray<Object> get();
}
