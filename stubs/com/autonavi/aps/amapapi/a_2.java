package com.autonavi.aps.amapapi;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的定位错误信息（源码里写作 a_2），只含本项目代码调用的成员。
 */
public class a_2 {
    public String errorCode;
    public String detail;

    /** 错误说明。 */
    public void e(String detail) {
        this.detail = detail;
    }

    /** 错误编号。 */
    public void f(String errorCode) {
        this.errorCode = errorCode;
    }
}
