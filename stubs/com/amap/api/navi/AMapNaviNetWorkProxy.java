package com.amap.api.navi;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviNetWorkProxy}，只含本项目代码调用的成员。
 * 由应用接管导航网络请求时实现的接口；本项目只保存一个引用。
 */
public interface AMapNaviNetWorkProxy {
}
