// 替身：代替高德定位 SDK（AMap Location）的 AMapLocation，本地实现。
package com.amap.api.location;

import android.location.Location;

/**
 * 一次定位结果：系统位置加错误码、定位类型与（取自本地数据集的）城市、区划码与地址。
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** 缺少定位权限 */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** 没有可用的定位来源，或超时未得到位置 */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    public int errorCode = LOCATION_SUCCESS;
    public String errorInfo = "success";
    public int locationType;
    public String locationDetail;
    public String city = "";
    public String cityCode = "";
    public String adCode = "";
    public String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
