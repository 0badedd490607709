package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.BubbleInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code BaseRouteOverLay}，只含本项目代码调用的成员。
 * 把一条路径画到（替身）地图上：一条折线，加一个可选的气泡标记。
 */
public class BaseRouteOverLay {
    protected final AMap aMap;
    protected final Context context;
    protected AMapNaviPath path;
    protected Polyline polyline;
    protected Marker bubbleMarker;
    protected boolean visible = true;
    protected int zIndex;

    public BaseRouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
        this.context = context;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    protected static List<LatLng> toLatLngs(List<NaviLatLng> coords) {
        List<LatLng> points = new ArrayList<>();
        if (coords != null) {
            for (NaviLatLng coord : coords) {
                points.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
            }
        }
        return points;
    }

    /** 把路径的坐标串加成一条折线（先去掉旧的）。 */
    public void addToMap() {
        removeFromMap();
        if (aMap == null || path == null) {
            return;
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(toLatLngs(path.getCoordList())).width(18f).color(0xFF1778FF));
        polyline.setVisible(visible);
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (bubbleMarker != null) {
            bubbleMarker.remove();
            bubbleMarker = null;
        }
    }

    public void destroy() {
        removeFromMap();
        path = null;
    }

    public void setRouteOverlayVisible(boolean visible) {
        this.visible = visible;
        if (polyline != null) {
            polyline.setVisible(visible);
        }
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }

    public List<String> getPolylineIdList() {
        List<String> ids = new ArrayList<>();
        if (polyline != null) {
            ids.add(polyline.getId());
        }
        return ids;
    }

    /** 气泡放在坐标串的中点上。 */
    public BubbleInfo getBubbleInfo(int width, int height) {
        if (path == null || path.getCoordList().isEmpty()) {
            return null;
        }
        List<NaviLatLng> coords = path.getCoordList();
        NaviLatLng first = coords.get(0);
        NaviLatLng last = coords.get(coords.size() - 1);
        BubbleInfo info = new BubbleInfo();
        info.setBubblePosition(new LatLng((first.getLatitude() + last.getLatitude()) / 2,
                (first.getLongitude() + last.getLongitude()) / 2));
        return info;
    }

    public void drawBubbleMarker(LatLng position, float anchorX, float anchorY, BitmapDescriptor icon) {
        if (bubbleMarker != null) {
            bubbleMarker.remove();
        }
        bubbleMarker = aMap == null ? null : aMap.addMarker(new MarkerOptions().position(position).icon(icon));
        if (bubbleMarker != null && path != null) {
            bubbleMarker.setObject(path.getPathid());
        }
    }

    public Marker getBubbleMarker() {
        return bubbleMarker;
    }

    /** 让整条路径连同四周边距放进地图。 */
    public void zoomToSpan(int left, int right, int top, int bottom, AMapNaviPath path) {
        if (aMap == null || path == null || path.getCoordList().isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : toLatLngs(path.getCoordList())) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), Math.max(Math.max(left, right), Math.max(top, bottom))));
    }
}
