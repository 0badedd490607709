package com.autonavi.ae.pos;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code PosSignalDriveComfort}，只含本项目代码调用的成员。
 * 定位模块报出的驾驶舒适度；本项目代码只把它当作消息对象传递，不读其成员。
 */
public class PosSignalDriveComfort {
}
