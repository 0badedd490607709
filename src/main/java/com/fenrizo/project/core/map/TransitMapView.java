/*
 * A FrameLayout that inflates its overlay texts from a layout and tries to place an AMap MapView
 * beneath them. If the MapView constructor throws, mapView stays null and only the inflated views
 * remain. Markers and the route line drawn on map are tracked in fields so that clearOverlays can
 * remove exactly what this view added.
 */
package com.fenrizo.project.core.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.njxh.gjdt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Coordinate;

/**
 * 公交地图视图：内嵌高德 MapView，叠加状态、起终点与摘要文字；地图不可用时显示占位底图。
 * 生命周期与绘制由 ScreenEventRouter（类型 9）驱动。
 */
public class TransitMapView extends FrameLayout {

    public MapView mapView;
    /**
     * Set from outside once the map is available; setupMap does nothing while it is null.
     */
    public AMap map;
    public final TextView statusText;
    public final View fallbackView;
    public final TextView titleText;
    public final TextView destinationText;
    public final TextView summaryText;
    public Marker startMarker;
    public Marker endMarker;
    public Polyline routeLine;
    /**
     * Extra markers beyond start and end. clearOverlays removes them from the map and empties the
     * list.
     */
    public final List<Marker> markers = new ArrayList<>();

    public TransitMapView(Context context) {
        this(context, null);
    }

    public TransitMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this view, and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_transit_map, this, true);
        fallbackView = findViewById(R.id.mapFallback);
        statusText = findViewById(R.id.mapStatus);
        titleText = findViewById(R.id.mapOriginMarker);
        destinationText = findViewById(R.id.mapDestinationMarker);
        summaryText = findViewById(R.id.mapSummary);
        // A RuntimeException from MapView leaves mapView null, and callers check for that before
        // forwarding lifecycle calls.
        try {
            mapView = new MapView(context);
            // 地图放在最底层，文字叠加在上面
            addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (RuntimeException e) {
            mapView = null;
        }
    }

    /**
     * 地图创建后的界面设置
     */
    public final void setupMap() {
        if (map != null) {
            map.getUiSettings().setScaleControlsEnabled(true);
        }
    }

    /**
     * 移除本视图画过的标记与路线
     */
    public final void clearOverlays() {
        // Each overlay is removed from the map and its field set to null, so calling this twice is
        // harmless.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        // The markers are removed first and the list is cleared afterwards, so none is left behind
        // on the map.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public static LatLng toLatLng(Coordinate point) {
        // LatLng takes latitude first, matching Coordinate's field names.
        return new LatLng(point.latitude, point.longitude);
    }
}
