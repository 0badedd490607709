package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code RouteOverLay}，只含本项目代码调用的成员。
 * 主路线：折线之外再加起点、终点标记；其余显示开关只记下。
 */
public class RouteOverLay extends BaseRouteOverLay {
    public List<Integer> independentStepStartIndexList;
    public List<Integer> independentLinkStartIndexList;
    public List<Integer> independentStepEndIndexList;
    public List<Integer> independentLinkEndIndexList;

    private RouteOverlayOptions options;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Bitmap wayBitmap;
    private Marker startMarker;
    private Marker endMarker;
    private boolean showStart = true;
    private boolean showEnd = true;
    public boolean showVia = true;
    public boolean showFootFerry = true;
    public boolean showForbidden = true;
    public boolean showRouteStart = true;
    public boolean showRouteEnd = true;
    public boolean lightsVisible = true;
    public boolean arrowOnRoute = true;
    public boolean naviArrowVisible = true;
    public boolean arrived;
    public AMapNotAvoidInfo notAvoidInfo;
    public AMapNaviLocation lastLocation;
    public List<NaviLatLng> arrow;

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        super(aMap, path, context);
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    @Override
    public void addToMap() {
        // This stub draws the route as a single polyline of one fixed width and colour, whereas
        // the SDK's RouteOverLay colours the route by traffic state.
        super.addToMap();
        if (aMap == null || path == null || path.getStartPoint() == null || path.getEndPoint() == null) {
            return;
        }
        if (showStart) {
            startMarker = aMap.addMarker(new MarkerOptions().position(toLatLng(path.getStartPoint())).title("起点")
                    .icon(startBitmap != null ? BitmapDescriptorFactory.fromBitmap(startBitmap) : BitmapDescriptorFactory.defaultMarker(210f)));
        }
        if (showEnd) {
            endMarker = aMap.addMarker(new MarkerOptions().position(toLatLng(path.getEndPoint())).title("终点")
                    .icon(endBitmap != null ? BitmapDescriptorFactory.fromBitmap(endBitmap) : BitmapDescriptorFactory.defaultMarker(0f)));
        }
    }

    @Override
    public void removeFromMap() {
        super.removeFromMap();
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    private static LatLng toLatLng(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endBitmap = bitmap;
    }

    public void setWayPointBitmap(Bitmap bitmap) {
        this.wayBitmap = bitmap;
    }

    public void showStartMarker(boolean show) {
        this.showStart = show;
    }

    public void showEndMarker(boolean show) {
        this.showEnd = show;
    }

    public void showViaMarker(boolean show) {
        this.showVia = show;
    }

    public void showFootFerryMarker(boolean show) {
        this.showFootFerry = show;
    }

    public void showForbiddenMarker(boolean show) {
        this.showForbidden = show;
    }

    public void showRouteStart(boolean show) {
        this.showRouteStart = show;
    }

    public void showRouteEnd(boolean show) {
        this.showRouteEnd = show;
    }

    public void setLightsVisible(boolean visible) {
        this.lightsVisible = visible;
    }

    public void setArrowOnRoute(boolean show) {
        this.arrowOnRoute = show;
    }

    public void setNaviArrowVisible(boolean visible) {
        this.naviArrowVisible = visible;
    }

    public void handlePassLimitAndForbidden(AMapNotAvoidInfo info) {
        this.notAvoidInfo = info;
    }

    public void onArriveDestination() {
        this.arrived = true;
    }

    /** 记下车的位置（替身不把走过的部分置灰）。 */
    public void updatePolyline(AMapNaviLocation location) {
        this.lastLocation = location;
    }

    /** 第 stepIndex 步的全部坐标，作为转向箭头。 */
    public List<NaviLatLng> getArrowPoints(int stepIndex) {
        List<NaviLatLng> points = new ArrayList<>();
        if (path != null && stepIndex >= 0 && stepIndex < path.getSteps().size()) {
            AMapNaviStep step = path.getSteps().get(stepIndex);
            for (AMapNaviLink link : step.getLinks()) {
                points.addAll(link.getCoords());
            }
        }
        return points;
    }

    public void drawArrow(List<NaviLatLng> points) {
        // This stub only keeps the points; the SDK's RouteOverLay draws them on the map as a turn
        // arrow.
        this.arrow = points;
    }

    public boolean passRouteVisible = true;

    /** 是否显示已走过的路段。 */
    public void setPassRouteVisible(boolean visible) {
        this.passRouteVisible = visible;
    }
}
