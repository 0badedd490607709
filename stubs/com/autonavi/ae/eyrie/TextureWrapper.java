package com.autonavi.ae.eyrie;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code TextureWrapper}，只含本项目代码调用的成员。
 * 交给引擎的一张纹理：像素或 PNG 数据、宽高、类型与缩放。
 */
public class TextureWrapper {
    public byte[] data;
    public int width;
    public int height;
    public int type;
    public float scale;
}
