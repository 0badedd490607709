package com.autonavi.amap.navicore;

import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;

import java.util.ArrayList;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code AMapNaviCoreManager}，只含本项目代码调用的成员。
 * 原生导航引擎的 Java 入口。替身不含原生引擎：初始化只记下参数，算路与按路径导航一律返回 false，
 * 传感器、定位与配置的输入被接收后丢弃。应用的导航由替身 {@link com.amap.api.navi.AMapNavi} 完成。
 */
public class AMapNaviCoreManager {
    private static boolean appInForeground;
    private static boolean openNextRoadInfo;

    private InitConfig config;
    private Object observer;
    private int emulatorSpeed;

    /** 记下初始化参数与接收引擎事件的观察者。 */
    public boolean init(InitConfig config, Object observer) {
        this.config = config;
        this.observer = observer;
        return true;
    }

    public void destroy() {
        config = null;
        observer = null;
    }

    public static void setTheAppInForeground(boolean inForeground) {
        appInForeground = inForeground;
    }

    public static void setOpenNextRoadInfo(boolean open) {
        openNextRoadInfo = open;
    }

    /** 没有卫星数据：信号强度为 0。 */
    public static int getCurrentGpsStrength() {
        return 0;
    }

    public boolean calculateDriveRoute(CorePoiInfo start, CorePoiInfo end, ArrayList<CorePoiInfo> ways, int strategy) {
        return false;
    }

    public boolean calculateTravelRoute(int travelType, CorePoiInfo start, CorePoiInfo end, int strategy) {
        return false;
    }

    public boolean pushDriveRoute(byte[] routeData, CorePoiInfo start, CorePoiInfo end, ArrayList<CorePoiInfo> ways, int strategy) {
        return false;
    }

    public boolean pushRouteGuide(byte[] routeData, byte[] guideData, CorePoiInfo start, CorePoiInfo end,
                                  ArrayList<CorePoiInfo> ways, int strategy) {
        return false;
    }

    public boolean startNaviWithPath(int type, long pathPtr) {
        return false;
    }

    public void stopNavi() {
    }

    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorSpeed = speed;
    }

    public void setGpsInfo(LocationInfo info) {
    }

    public void setLocNmeaInfo(long time, String nmea) {
    }

    public void setCompass(double bearing, long time) {
    }

    public void setLight(float lux, int interval, long time) {
    }

    public void setOrientation(int type, int interval, float x, float y, float z, long time) {
    }

    public void setMagnetic(int type, int interval, float x, float y, float z, long time) {
    }

    public void setAcce3D(int type, float x, float y, float z, float gx, float gy, float gz, int interval, long time) {
    }

    public void setGyro(int type, float x, float y, float z, float temperature, float bx, float by, float bz,
                        int interval, long time) {
    }

    public void configXMLElementAttrib(int type, String element, String attribute, String value) {
    }

    public void insertXMLElement(int type, String element, String attribute, String value) {
    }

    /** 应用代发的网络请求的结果；替身没有等待结果的引擎。 */
    public void networkCallback(int requestId, int resultCode, byte[] body, String text, byte[] extra) {
    }
}
