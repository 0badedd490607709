// 替身：代替高德搜索 SDK（AMap Search）的 ServiceSettings，本地实现。
package com.amap.api.services.core;

import android.content.Context;

/**
 * 搜索服务设置：协议与隐私合规状态。
 */
public class ServiceSettings {
    public static final int HTTP = 1;
    public static final int HTTPS = 2;

    public static ServiceSettings instance;

    public static boolean privacyShown;
    public static boolean privacyContained;
    public static boolean privacyAgreed;

    public int protocol = HTTPS;

    public static synchronized ServiceSettings getInstance() {
        if (instance == null) {
            instance = new ServiceSettings();
        }
        return instance;
    }

    public int getProtocol() {
        return protocol;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
