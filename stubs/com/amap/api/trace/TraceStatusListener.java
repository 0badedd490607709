package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德轨迹 SDK（com.amap.api.trace）中的 {@code TraceStatusListener}，只含本项目代码调用的成员。
 * 轨迹纠偏的状态：原始定位点、纠偏后的轨迹点与说明文字。
 */
public interface TraceStatusListener {
    void onTraceStatus(List<TraceLocation> locations, List<LatLng> tracePoints, String message);
}
