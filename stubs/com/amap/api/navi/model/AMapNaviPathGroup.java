package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviPathGroup}，只含本项目代码调用的成员。
 * 一组备选路径中的主路径。
 */
public class AMapNaviPathGroup {
    private AMapNaviPath mainPath;
    private long nativePtr;

    public AMapNaviPath getMainPath() {
        return mainPath;
    }

    public void setMainPath(AMapNaviPath mainPath) {
        this.mainPath = mainPath;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public void setNativePtr(long nativePtr) {
        this.nativePtr = nativePtr;
    }
}
