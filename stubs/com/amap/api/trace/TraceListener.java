package com.amap.api.trace;

import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德轨迹纠偏 SDK（com.amap.api.trace）中的 {@code TraceListener}，只含本项目代码实现的成员。
 * 轨迹纠偏的进度与结果。
 */
public interface TraceListener {
    void onRequestFailed(int lineId, String message);

    void onTraceProcessing(int lineId, int index, List points);

    void onFinished(int lineId, List points, int distance, int waitingTime);
}
