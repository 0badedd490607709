package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapTrafficStatus}，只含本项目代码调用的成员。
 * 路径上一段的路况；本项目代码只数它们、把它们传给路况条。
 */
public class AMapTrafficStatus {

}
