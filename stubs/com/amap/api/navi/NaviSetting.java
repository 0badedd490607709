package com.amap.api.navi;

import android.content.Context;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviSetting}，只含本项目代码调用的成员。
 * 记录隐私合规标志与两项导航设置。
 */
public class NaviSetting {
    public static boolean privacyShown;
    public static boolean privacyContained;
    public static boolean privacyAgreed;

    private boolean screenAlwaysBright = true;
    private int etaShowMode;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    /** 预计到达时间的显示方式：0 显示剩余时间，1 显示到达时刻。 */
    public int getEtaShowMode() {
        return etaShowMode;
    }
}
