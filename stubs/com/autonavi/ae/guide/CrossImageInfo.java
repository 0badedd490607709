package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CrossImageInfo}，只含本项目代码调用的成员。
 * 引擎给出的路口放大图；本项目代码只把它当作消息对象传递，不读其成员。
 */
public class CrossImageInfo {
}
