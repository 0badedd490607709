// 替身：代替高德搜索 SDK（AMap Search）的 BusStationItem，本地实现。
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交站（或地铁站）：名称、坐标、经过的线路。
 */
public class BusStationItem {
    /**
     * Holds no station id, city code or adcode, though the AMap Search class has getters for them.
     */
    public final String busStationName;
    public final LatLonPoint latLonPoint;
    public final List<BusLineItem> busLineItems = new ArrayList<>();

    public BusStationItem(String busStationName, LatLonPoint latLonPoint) {
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
    }

    /** 由数据集站点构造；withLines 为真时带上经过的线路（两个方向） */
    public static BusStationItem of(LocalData.Stop stop, boolean withLines) {
        BusStationItem item = new BusStationItem(stop.name, stop.point);
        if (withLines) {
            for (LocalData.Line line : stop.lines) {
                item.busLineItems.add(new BusLineItem(line, false));
                item.busLineItems.add(new BusLineItem(line, true));
            }
        }
        return item;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public List<BusLineItem> getBusLineItems() {
        return busLineItems;
    }
}
