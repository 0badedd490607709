package com.amap.api.navi.core.network;

import com.autonavi.ae.guide.ServerErrorInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）网络层中的结果解析类 {@code f}，只含本项目代码调用的成员。
 */
public final class f {
    /** 最近一次引擎报出的服务端错误。 */
    public static ServerErrorInfo lastServerError;

    private f() {
    }

    /** 服务端错误码换成算路错误码；替身不改动。 */
    public static int a(int infoCode) {
        return infoCode;
    }

    /** 记下引擎报出的服务端错误。 */
    public static void a(ServerErrorInfo info) {
        lastServerError = info;
    }

    /** 从 HTTP 结果里取附加数据；替身没有网络结果，result 为 null 时给 null，否则给空附加数据。 */
    public static g a(Object result) {
        return result == null ? null : new g(null);
    }
}
