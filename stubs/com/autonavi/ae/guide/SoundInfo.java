package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code SoundInfo}，只含本项目代码调用的成员。
 * 引擎要播报的一句话。
 */
public class SoundInfo {
    public int type;
    public String text;
}
