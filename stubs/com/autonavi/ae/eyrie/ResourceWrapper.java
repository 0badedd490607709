package com.autonavi.ae.eyrie;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code ResourceWrapper}，只含本项目代码调用的成员。
 * 交给引擎的一份资源数据。
 */
public class ResourceWrapper {
    public byte[] data;
}
