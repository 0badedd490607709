package com.amap.api.navi;

import android.graphics.Bitmap;
import com.amap.api.navi.model.RouteOverlayOptions;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviViewOptions}，只含本项目代码调用的成员。
 * 导航视图的选项；替身给出常用的默认值。
 */
public class AMapNaviViewOptions {
    private boolean layoutVisible;
    private boolean settingMenuEnabled;
    private boolean routeListButtonShow;
    private boolean trafficLayerEnabled;
    private boolean trafficLine;
    private boolean trafficInfoUpdateEnabled;
    private boolean cameraInfoUpdateEnabled;
    private boolean cameraBubbleShow;
    private boolean autoChangeZoom;
    private boolean autoDisplayOverview;
    private boolean screenAlwaysBright;
    private boolean secondActionVisible;
    private boolean sensorEnable;
    private RouteOverlayOptions routeOverlayOptions;
    private Bitmap defaultOverBitmap;
    private Bitmap pressedOverBitmap;
    private Bitmap defaultTrafficBitmap;
    private Bitmap pressedTrafficBitmap;
    private Bitmap carBitmap;
    private Bitmap fourCornersBitmap;
    private Bitmap startMarker;
    private Bitmap endMarker;
    private Bitmap wayMarker;
    private Bitmap monitorMarker;
    private int leaderLineColor;
    private boolean afterRouteAutoGray;
    private boolean autoDrawRoute;
    private boolean drawBackUpOverlay;
    private boolean naviArrowVisible;

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    public boolean isSettingMenuEnabled() {
        return settingMenuEnabled;
    }

    public void setSettingMenuEnabled(boolean settingMenuEnabled) {
        this.settingMenuEnabled = settingMenuEnabled;
    }

    public boolean isRouteListButtonShow() {
        return routeListButtonShow;
    }

    public void setRouteListButtonShow(boolean routeListButtonShow) {
        this.routeListButtonShow = routeListButtonShow;
    }

    public boolean isTrafficLayerEnabled() {
        return trafficLayerEnabled;
    }

    public void setTrafficLayerEnabled(boolean trafficLayerEnabled) {
        this.trafficLayerEnabled = trafficLayerEnabled;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public boolean isTrafficInfoUpdateEnabled() {
        return trafficInfoUpdateEnabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean trafficInfoUpdateEnabled) {
        this.trafficInfoUpdateEnabled = trafficInfoUpdateEnabled;
    }

    public boolean isCameraInfoUpdateEnabled() {
        return cameraInfoUpdateEnabled;
    }

    public void setCameraInfoUpdateEnabled(boolean cameraInfoUpdateEnabled) {
        this.cameraInfoUpdateEnabled = cameraInfoUpdateEnabled;
    }

    public boolean isCameraBubbleShow() {
        return cameraBubbleShow;
    }

    public void setCameraBubbleShow(boolean cameraBubbleShow) {
        this.cameraBubbleShow = cameraBubbleShow;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public boolean isAutoDisplayOverview() {
        return autoDisplayOverview;
    }

    public void setAutoDisplayOverview(boolean autoDisplayOverview) {
        this.autoDisplayOverview = autoDisplayOverview;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isSecondActionVisible() {
        return secondActionVisible;
    }

    public void setSecondActionVisible(boolean secondActionVisible) {
        this.secondActionVisible = secondActionVisible;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions routeOverlayOptions) {
        this.routeOverlayOptions = routeOverlayOptions;
    }

    public Bitmap getDefaultOverBitmap() {
        return defaultOverBitmap;
    }

    public void setDefaultOverBitmap(Bitmap defaultOverBitmap) {
        this.defaultOverBitmap = defaultOverBitmap;
    }

    public Bitmap getPressedOverBitmap() {
        return pressedOverBitmap;
    }

    public void setPressedOverBitmap(Bitmap pressedOverBitmap) {
        this.pressedOverBitmap = pressedOverBitmap;
    }

    public Bitmap getDefaultTrafficBitmap() {
        return defaultTrafficBitmap;
    }

    public void setDefaultTrafficBitmap(Bitmap defaultTrafficBitmap) {
        this.defaultTrafficBitmap = defaultTrafficBitmap;
    }

    public Bitmap getPressedTrafficBitmap() {
        return pressedTrafficBitmap;
    }

    public void setPressedTrafficBitmap(Bitmap pressedTrafficBitmap) {
        this.pressedTrafficBitmap = pressedTrafficBitmap;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    public Bitmap getFourCornersBitmap() {
        return fourCornersBitmap;
    }

    public void setFourCornersBitmap(Bitmap fourCornersBitmap) {
        this.fourCornersBitmap = fourCornersBitmap;
    }

    public Bitmap getStartMarker() {
        return startMarker;
    }

    public void setStartMarker(Bitmap startMarker) {
        this.startMarker = startMarker;
    }

    public Bitmap getEndMarker() {
        return endMarker;
    }

    public void setEndMarker(Bitmap endMarker) {
        this.endMarker = endMarker;
    }

    public Bitmap getWayMarker() {
        return wayMarker;
    }

    public void setWayMarker(Bitmap wayMarker) {
        this.wayMarker = wayMarker;
    }

    public Bitmap getMonitorMarker() {
        return monitorMarker;
    }

    public void setMonitorMarker(Bitmap monitorMarker) {
        this.monitorMarker = monitorMarker;
    }

    public int getLeaderLineColor() {
        return leaderLineColor;
    }

    public void setLeaderLineColor(int leaderLineColor) {
        this.leaderLineColor = leaderLineColor;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
        this.afterRouteAutoGray = afterRouteAutoGray;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public boolean isDrawBackUpOverlay() {
        return drawBackUpOverlay;
    }

    public void setDrawBackUpOverlay(boolean drawBackUpOverlay) {
        this.drawBackUpOverlay = drawBackUpOverlay;
    }

    public boolean isNaviArrowVisible() {
        return naviArrowVisible;
    }

    public void setNaviArrowVisible(boolean naviArrowVisible) {
        this.naviArrowVisible = naviArrowVisible;
    }

    public AMapNaviViewOptions() {
        layoutVisible = true;
        settingMenuEnabled = true;
        routeListButtonShow = true;
        trafficLayerEnabled = true;
        trafficLine = true;
        trafficInfoUpdateEnabled = true;
        cameraInfoUpdateEnabled = true;
        cameraBubbleShow = true;
        autoChangeZoom = true;
        screenAlwaysBright = true;
        sensorEnable = true;
        autoDrawRoute = true;
        naviArrowVisible = true;
        leaderLineColor = 0xFF1778FF;
        routeOverlayOptions = new RouteOverlayOptions();
    }

    /** 锁车时车标的横向位置（视图宽度的比例）。 */
    public double getMapCenter_X() {
        return 0.5;
    }

    /** 锁车时车标的纵向位置（视图高度的比例）。 */
    public double getMapCenter_Y() {
        return 0.75;
    }
}
