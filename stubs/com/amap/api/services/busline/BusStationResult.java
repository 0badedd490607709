// 替身：代替高德搜索 SDK（AMap Search）的 BusStationResult，本地实现。
package com.amap.api.services.busline;

import java.util.ArrayList;

/**
 * 一页公交站结果。
 */
public class BusStationResult {
    /**
     * Holds only this page of stations; the AMap Search class also reports the page count, the
     * query and suggestions.
     */
    public final ArrayList<BusStationItem> busStations;

    public BusStationResult(ArrayList<BusStationItem> busStations) {
        this.busStations = busStations;
    }

    public ArrayList<BusStationItem> getBusStations() {
        return busStations;
    }
}
