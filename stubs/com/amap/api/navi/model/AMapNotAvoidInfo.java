package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNotAvoidInfo}，只含本项目代码调用的成员。
 * 前方无法避开的限行或禁行。
 */
public class AMapNotAvoidInfo {
    public int type;
    public int forbidType;
    public int distToCar;

    public boolean isValid() {
        return type != 0 || forbidType != 0;
    }

    public static String getLimitText(int type) {
        switch (type) {
            case 0:
                return "";
            case 1:
                return "限行";
            default:
                return "禁行";
        }
    }
}
