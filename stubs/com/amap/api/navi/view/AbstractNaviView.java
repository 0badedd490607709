package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AbstractNaviView}，只含本项目代码调用的成员。
 * 导航地图视图的基类：一块不画瓦片的 FrameLayout，带一个记录覆盖物与视角的 {@link AMap}。
 * 显示模式 1 为锁车、2 为全览、3 为普通浏览。
 */
public class AbstractNaviView extends FrameLayout {
    private AMap map;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private int mapShowMode = 1;
    private int naviMode;
    private boolean arrivedEnd;
    private float lockZoom = 18f;
    public double lockCenterX = 0.5;
    public double lockCenterY = 0.75;
    /** 当前显示的车道信息；隐藏后为 null。 */
    public AMapLaneInfo laneInfo;

    public AbstractNaviView(Context context) {
        super(context);
    }

    public AbstractNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 视图上覆盖层的变化（路口放大图、区间测速条）。 */
    public interface OnViewChangeListener {
        void showOrHideCrossImage(boolean show);

        void speedViewShowOrHideIntervalSegment(boolean show, float intervalDistance);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) {
            this.viewOptions = options;
        }
    }

    public int getMapShowMode() {
        return mapShowMode;
    }

    public void updateMapShowMode(int mode) {
        this.mapShowMode = mode;
    }

    /** 0 为车头朝上，1 为正北朝上。 */
    public int getNaviMode() {
        return naviMode;
    }

    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }

    public float getLockZoom() {
        return lockZoom;
    }

    public boolean isArrivedEnd() {
        return arrivedEnd;
    }

    public void onArrivedEnd() {
        arrivedEnd = true;
    }

    public void onNaviStart() {
        arrivedEnd = false;
        mapShowMode = 1;
    }

    public boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 锁车时车标在视图中的位置（宽、高的比例）。 */
    public void setCustomizedLockCenter(double x, double y) {
        this.lockCenterX = x;
        this.lockCenterY = y;
    }

    public void showLaneInfo(AMapLaneInfo info) {
        this.laneInfo = info;
    }

    public void hideLaneInfo() {
        this.laneInfo = null;
    }

    public void zoomIn() {
        zoomBy(1f);
    }

    public void zoomOut() {
        zoomBy(-1f);
    }

    private void zoomBy(float delta) {
        CameraPosition current = getMap().getCameraPosition();
        getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(current.target, current.zoom + delta, current.tilt, current.bearing)));
        lockZoom = getMap().getCameraPosition().zoom;
    }
}
