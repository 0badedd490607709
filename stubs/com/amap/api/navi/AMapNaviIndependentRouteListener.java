package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviIndependentRouteListener}，只含本项目代码调用的成员。
 * 独立算路（不影响当前导航）的结果。
 */
public interface AMapNaviIndependentRouteListener {
    void onIndependentCalculateFail(AMapCalcRouteResult result);

    /** 独立算路成功：一组路线（主路线为第一条）。 */
    default void onIndependentCalculateSuccess(com.amap.api.navi.model.AMapNaviPathGroup group) {
    }
}
