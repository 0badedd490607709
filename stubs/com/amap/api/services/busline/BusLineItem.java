// 替身：代替高德搜索 SDK（AMap Search）的 BusLineItem，本地实现。
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条线路的一个方向：名称如 "110路(北雁湖--合肥南站)"，起终点、站序与走向坐标。
 */
public class BusLineItem {
    /**
     * Only ids, names, type, end stations, stations and path points are kept; the AMap Search
     * class also reports distance, fares and service times.
     */
    public final String busLineId;
    public final String busLineName;
    public final String busLineType;
    public final String originatingStation;
    public final String terminalStation;
    public final List<BusStationItem> busStations = new ArrayList<>();
    public final List<LatLonPoint> directionsCoordinates = new ArrayList<>();

    public BusLineItem(LocalData.Line line, boolean reverse) {
        List<LocalData.Stop> stops = line.stops(reverse);
        busLineId = line.id(reverse);
        busLineName = line.fullName(reverse);
        busLineType = line.type();
        originatingStation = stops.get(0).name;
        terminalStation = stops.get(stops.size() - 1).name;
        for (int i = 0; i < stops.size(); i++) {
            LocalData.Stop stop = stops.get(i);
            busStations.add(BusStationItem.of(stop, false));
            directionsCoordinates.add(stop.point);
        }
    }

    public String getBusLineId() {
        return busLineId;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getOriginatingStation() {
        return originatingStation;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }

    public List<LatLonPoint> getDirectionsCoordinates() {
        return directionsCoordinates;
    }
}
