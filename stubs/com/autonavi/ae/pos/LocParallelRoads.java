package com.autonavi.ae.pos;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code LocParallelRoads}，只含本项目代码调用的成员。
 * 引擎报出的主辅路、高架标志。
 */
public class LocParallelRoads {
    public int nFlag;
    public int hwFlag;
}
