package com.amap.api.col._3nl;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德 SDK 混淆内部包 com.amap.api.col.3nl 中的导航地图视图基类，只含本项目代码调用的成员。
 * 记下各个子视图；e、f 为两条路况进度条，s 为竖屏是否留出顶部信息栏，w 为控制它的界面控制器。
 */
public class ii extends AbstractNaviView {
    public TrafficProgressBar e;
    public TrafficProgressBar f;
    public boolean s;
    /** 控制本视图的界面控制器（SDK 的 BaseNaviUIController）。 */
    public Object w;

    public final List<AMapNaviViewListener> viewListeners = new ArrayList<>();
    public OnViewChangeListener viewChangeListener;
    public ZoomInIntersectionView zoomInIntersectionView;
    public DirectionView directionView;
    public DriveWayView driveWayView;
    public TrafficButtonView trafficButtonView;
    public OverviewButtonView overviewButtonView;
    public ZoomButtonView zoomButtonView;
    public TextView speedView;
    public final Rect mapPadding = new Rect();
    public AMapNaviCross cross;
    public AMapModelCross modelCross;

    public ii(Context context) {
        super(context);
    }

    public ii(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        viewListeners.clear();
        viewChangeListener = null;
    }

    public void addAMapNaviViewListener(AMapNaviViewListener listener) {
        if (listener != null && !viewListeners.contains(listener)) {
            viewListeners.add(listener);
        }
    }

    public void setNaviViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /** 显示路口放大图。 */
    public void d(AMapNaviCross cross) {
        this.cross = cross;
        if (viewChangeListener != null) {
            viewChangeListener.showOrHideCrossImage(true);
        }
    }

    /** 隐藏路口放大图。 */
    public void h() {
        this.cross = null;
        if (viewChangeListener != null) {
            viewChangeListener.showOrHideCrossImage(false);
        }
    }

    /** 显示路口模型图。 */
    public void c(AMapModelCross cross) {
        this.modelCross = cross;
    }

    /** 隐藏路口模型图。 */
    public void i() {
        this.modelCross = null;
    }

    /** 锁车时的缩放级别。 */
    public float g() {
        return getLockZoom();
    }

    public void setZoomInIntersectionView(ZoomInIntersectionView view, boolean isDefault) {
        this.zoomInIntersectionView = view;
    }

    public void setDirectionView(DirectionView view, boolean isDefault) {
        this.directionView = view;
    }

    public void setDriveWayView(DriveWayView view, boolean isDefault) {
        this.driveWayView = view;
    }

    public void setTrafficButtonView(TrafficButtonView view, boolean isDefault) {
        this.trafficButtonView = view;
    }

    public void setOverviewButtonView(OverviewButtonView view, boolean isDefault) {
        this.overviewButtonView = view;
    }

    public void setZoomButtonView(ZoomButtonView view, boolean isDefault) {
        this.zoomButtonView = view;
    }

    /** 竖屏用 e，横屏用 f。 */
    public void setTrafficProgressBar(TrafficProgressBar bar, boolean isDefault) {
        if (isOrientationLandscape()) {
            this.f = bar;
        } else {
            this.e = bar;
        }
    }

    public void setNaviSpeedView(TextView view) {
        this.speedView = view;
    }

    public void setSpeed(String speed) {
        if (speedView != null) {
            speedView.setText(speed);
        }
    }

    public void setSpeedViewVisibility(int visibility) {
        if (speedView != null) {
            speedView.setVisibility(visibility);
        }
    }

    public void setMapViewPadding(Rect padding, int screenWidth, int screenHeight) {
        if (padding != null) {
            mapPadding.set(padding);
        }
    }

    public boolean trafficLine = true;

    /** 是否把路线按路况着色。 */
    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    /** 按横竖屏与屏幕大小摆放路况条；替身不摆放。 */
    public void layoutTMC(boolean landscape, int screenWidth, int screenHeight) {
    }

    /** 按横竖屏与屏幕大小摆放路口放大图；替身不摆放。 */
    public void layoutIntersectionView(boolean landscape, int screenWidth, int screenHeight) {
    }
}
