package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder}，只含本项目调用的成员；不联网，不出广告。
 */
public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    /** 把 ValueSet 的各项拷进 SparseArray；null 得空表。 */
    public static SparseArray<Object> converToSparseArray(ValueSet values) {
        SparseArray<Object> array = new SparseArray<>();
        if (values == null || values.isEmpty()) {
            return array;
        }
        for (int key : values.keys()) {
            array.put(key, values.objectValue(key));
        }
        return array;
    }
}
