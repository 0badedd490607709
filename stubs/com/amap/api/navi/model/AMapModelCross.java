package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapModelCross}，只含本项目代码调用的成员。
 * 路口模型图；本项目代码只把它当作消息对象传递，不读其成员。
 */
public class AMapModelCross {
}
