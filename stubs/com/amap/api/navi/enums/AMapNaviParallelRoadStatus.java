package com.amap.api.navi.enums;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviParallelRoadStatus}，只含本项目代码调用的成员。
 * 主辅路与高架上下的状态标志。
 */
public class AMapNaviParallelRoadStatus {
    private int mParallelRoadStatusFlag;
    private int mElevatedRoadStatusFlag;

    public int getmParallelRoadStatusFlag() {
        return mParallelRoadStatusFlag;
    }

    public void setmParallelRoadStatusFlag(int mParallelRoadStatusFlag) {
        this.mParallelRoadStatusFlag = mParallelRoadStatusFlag;
    }

    public int getmElevatedRoadStatusFlag() {
        return mElevatedRoadStatusFlag;
    }

    public void setmElevatedRoadStatusFlag(int mElevatedRoadStatusFlag) {
        this.mElevatedRoadStatusFlag = mElevatedRoadStatusFlag;
    }

    public void setStatus(int status) {
        this.mParallelRoadStatusFlag = status;
        this.mElevatedRoadStatusFlag = status;
    }
}
