package com.bykv.vk.openvk.api.proto;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的桥接接口的 {@code com.bykv.vk.openvk.api.proto.ValueSet}，只含本项目调用的成员；不联网，不出广告。
 */
public interface ValueSet {
    boolean isEmpty();

    int[] keys();

    Object objectValue(int key);
}
