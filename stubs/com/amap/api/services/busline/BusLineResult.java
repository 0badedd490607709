// 替身：代替高德搜索 SDK（AMap Search）的 BusLineResult，本地实现。
package com.amap.api.services.busline;

import java.util.List;

/**
 * 一页线路结果，每个方向一条。
 */
public class BusLineResult {
    /**
     * Holds only this page of lines; the AMap Search class also reports the page count, the query
     * and suggestions.
     */
    public final List<BusLineItem> busLines;

    public BusLineResult(List<BusLineItem> busLines) {
        this.busLines = busLines;
    }

    public List<BusLineItem> getBusLines() {
        return busLines;
    }
}
