package com.amap.api.maps;

import android.content.Context;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code MapsInitializer}，只含本项目代码调用的成员。
 * 只记录隐私合规的三个标志。
 */
public final class MapsInitializer {
    public static boolean privacyShown;
    public static boolean privacyContained;
    public static boolean privacyAgreed;

    private MapsInitializer() {
    }

    /**
     * The context is ignored; only the flags are kept.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
