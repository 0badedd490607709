package com.autonavi.aps.amapapi.model;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的定位结果（源码里写作 a_2），只含本项目代码调用的成员。
 */
public class a_2 {
    public int errorCode;
    public String errorInfo;

    public a_2(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 结果的说明文字。 */
    public String k() {
        return errorInfo;
    }
}
