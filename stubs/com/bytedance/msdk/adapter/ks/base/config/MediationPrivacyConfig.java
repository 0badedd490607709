package com.bytedance.msdk.adapter.ks.base.config;

import java.util.List;

/**
 * 替身（stand-in）：代替GroMore 聚合 adapter 基础库的 {@code com.bytedance.msdk.adapter.ks.base.config.MediationPrivacyConfig}，只含本项目调用的成员；不联网，不出广告。
 * 宿主给出的隐私开关与设备信息。
 */
public interface MediationPrivacyConfig {
    boolean appList();

    boolean isCanUseLocation();

    boolean isCanUseMacAddress();

    boolean isCanUseWifiState();

    boolean isCanUseOaid();

    boolean isCanUsePhoneState();

    boolean isCanUseWriteExternal();

    String getAndroidId();

    String getDevImei();

    List<String> getDevImeis();

    List<String> getAppList();

    IMediationLocation getLocation();

    String getMacAddress();

    String getDevOaid();
}
