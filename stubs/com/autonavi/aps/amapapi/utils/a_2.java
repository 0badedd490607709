package com.autonavi.aps.amapapi.utils;

import android.content.Context;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的工具类（源码里写作 a_2），只含本项目代码调用的成员。
 */
public final class a_2 {
    public static int otherServiceCalls;

    private a_2() {
    }

    /** 通知其他定位服务；替身没有其他服务，只计数。 */
    public static void c(Context context) {
        otherServiceCalls++;
    }
}
