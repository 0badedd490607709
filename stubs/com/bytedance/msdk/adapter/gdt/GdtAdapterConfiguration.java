package com.bytedance.msdk.adapter.gdt;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration}，只含本项目调用的成员；不联网，不出广告。
 */
public class GdtAdapterConfiguration {
    /** 上报 GDT 初始化结果（1 成功，0 失败）和起止时间；替身不联网，无处上报。 */
    public void notifyInitTime(int status, long startTime, long endTime) {
    }
}
