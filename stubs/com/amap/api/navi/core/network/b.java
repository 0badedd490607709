package com.amap.api.navi.core.network;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）网络层中的请求发送类 {@code b}，只含本项目代码调用的成员。
 * 替身不连网（高德的服务器在这里够不着）：发送请求一律得到 null（没有响应）。
 */
public final class b {
    private b() {
    }

    /** 发送 request（useHttps 为是否走 https）；替身不发送，返回 null。返回类型随调用处而定。 */
    public static <T> T a(boolean useHttps, Object request) {
        return null;
    }
}
