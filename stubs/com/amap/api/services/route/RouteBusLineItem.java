// 替身：代替高德搜索 SDK（AMap Search）的 RouteBusLineItem，本地实现。
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案中乘坐的一段线路：上车站、途经站、下车站、走向、乘坐距离（米）与耗时（秒）。
 */
public class RouteBusLineItem extends BusLineItem {
    public final BusStationItem departureBusStation;
    public final BusStationItem arrivalBusStation;
    public final List<BusStationItem> passStations = new ArrayList<>();
    public final List<LatLonPoint> polyline = new ArrayList<>();
    public final float rideDistance;
    public final float duration;

    public RouteBusLineItem(LocalData.Line line, boolean reverse, int board, int alight, float rideDistance,
                            float duration) {
        super(line, reverse);
        List<LocalData.Stop> stops = line.stops(reverse);
        departureBusStation = BusStationItem.of(stops.get(board), false);
        arrivalBusStation = BusStationItem.of(stops.get(alight), false);
        for (int i = board; i <= alight; i++) {
            if (i > board && i < alight) {
                passStations.add(BusStationItem.of(stops.get(i), false));
            }
            // The polyline only joins the stop points from board to alight inclusive, not the
            // road-following shape that the AMap SDK returns.
            polyline.add(stops.get(i).point);
        }
        this.rideDistance = rideDistance;
        this.duration = duration;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** 乘坐距离（米） */
    public float getDistance() {
        return rideDistance;
    }

    /** 乘坐耗时（秒） */
    public float getDuration() {
        return duration;
    }
}
