package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

/**
 * 替身（stand-in）：代替快手（Kuaishou）广告 SDK的 {@code com.kwad.sdk.api.KsCustomController}，只含本项目调用的成员；不联网，不出广告。
 * 各项开关与设备信息都由宿主覆写。
 */
public abstract class KsCustomController {
    public abstract boolean canReadLocation();

    public abstract Location getLocation();

    public abstract boolean canUsePhoneState();

    public abstract String getImei();

    public abstract String[] getImeis();

    public abstract String getAndroidId();

    public abstract boolean canUseOaid();

    public abstract String getOaid();

    public abstract boolean canUseMacAddress();

    public abstract String getMacAddress();

    public abstract boolean canReadInstalledPackages();

    public abstract List<String> getInstalledPackages();

    public abstract boolean canUseNetworkState();

    public abstract boolean canUseStoragePermission();
}
