package com.amap.api.navi.core.network;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）网络层中的响应附加数据 {@code g}，只含本项目代码调用的成员。
 */
public class g {
    private final byte[] extra;

    public g(byte[] extra) {
        this.extra = extra;
    }

    /** 附加数据，可为 null。 */
    public byte[] a() {
        return extra;
    }
}
