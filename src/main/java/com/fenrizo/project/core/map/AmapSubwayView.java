/*
 * Wraps a native subway diagram with a status text overlay. Loading, line highlighting and station
 * focus all work through the diagram's public fields. A load increases the diagram's request id,
 * marks the diagram not ready and passes a SubwayMapLoader to the diagram's executor. onMapReady
 * then hides the status text and applies any pending line and focus. Both of those requests wait
 * in pending fields while the diagram is not ready and are cleared once used.
 */
package com.fenrizo.project.core.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.njxh.gjdt.R;

import unnamed.JsBridge;
import unnamed.MapMarker;
import unnamed.NavigationCallbackHub;
import unnamed.StringCallback;
import unnamed.SubwayMapLoader;
import unnamed.SubwayMapView;

/**
 * 地铁线路图容器：内含原生线路图 SubwayMapView 与状态文字，负责按城市加载线路数据、
 * 选线、定位到车站，并把两站间的路线结果交给路线完成监听。
 */
public class AmapSubwayView extends FrameLayout {
    /**
     * 没有可显示的地图（加载失败或城市暂无线路图）
     */
    public static final int STATE_NONE = 0;
    /**
     * 地图已加载
     */
    public static final int STATE_READY = 1;

    /**
     * 地图状态监听
     */
    public interface OnMapStateListener {
        /**
         * state is STATE_NONE or STATE_READY as sent by this class; message is null for ready.
         */
        void onMapState(int state, String message);
    }

    // region 字段
    /**
     * 网页版地图；原生线路图下不创建，为 null
     */
    public WebView webView;
    /**
     * Not read or written anywhere in this class.
     */
    public boolean pageReady;
    /**
     * Added first, so the status text added later is drawn above it.
     */
    public final SubwayMapView routeOverlay;
    public final TextView statusView;
    /**
     * Built last, after both child views exist.
     */
    public final JsBridge callback;
    public StringCallback routeListener;
    public OnMapStateListener stateListener;
    public String routeOrigin;
    public String routeDestination;
    /**
     * Consumed and cleared by applyPendingFocus once the diagram is ready; null means nothing is
     * waiting.
     */
    public String pendingFocusStation;
    /**
     * Consumed and cleared by applyPendingLine; stays set while the diagram is loading.
     */
    public String pendingLine;
    // endregion

    public AmapSubwayView(Context context) {
        this(context, null);
    }

    public AmapSubwayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        routeOverlay = new SubwayMapView(context);
        // The hub receives this view, and the same listener object is later handed to each
        // SubwayMapLoader.
        routeOverlay.listener = new NavigationCallbackHub(this, null);
        addView(routeOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Color.rgb(107, 114, 128));
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Hidden until showLoading makes it visible.
        statusView.setVisibility(View.GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        callback = new JsBridge(this);
    }

    // region 加载
    /**
     * 在后台加载城市的线路图；新请求使尚未返回的旧请求失效。
     * scale 是网页版地图的初始缩放，原生线路图总是整图适配，不使用它。
     */
    public void loadSubwayMap(String cityCode, String cityName, float scale) {
        SubwayMapView map = routeOverlay;
        // The id is raised before the loader is built, so the loader receives the new value.
        map.requestId++;
        // 加载中：挂起的选线与定位留给新数据，由 onMapReady 应用
        map.ready = false;
        showLoading(getResources().getString(R.string.subway_map_loading));
        // Loading runs on the diagram's executor, away from the calling thread.
        map.executor.execute(new SubwayMapLoader(map, cityCode, cityName, map.requestId, map.listener));
    }

    /**
     * 在地图上方显示一行状态文字（加载中或失败原因）
     */
    public void showLoading(String text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * 通知地图状态监听：当前城市没有可显示的地图
     */
    public static void showCityEmpty(AmapSubwayView view, String message) {
        // Only the listener hears about an empty city; the status text is left unchanged.
        if (view.stateListener != null) {
            view.stateListener.onMapState(STATE_NONE, message);
        }
    }

    /**
     * 线路数据已交给线路图：隐藏状态文字，应用挂起的选线与定位并通知监听
     */
    public void onMapReady() {
        statusView.setVisibility(View.GONE);
        // The line is applied before the focus. Both return at once if the loader has not set
        // routeOverlay.ready.
        applyPendingLine();
        applyPendingFocus();
        if (stateListener != null) {
            stateListener.onMapState(STATE_READY, null);
        }
    }
    // endregion

    // region 选线与定位
    /**
     * 只突出显示挂起的线路；地图未就绪时保留到加载完成
     */
    public void applyPendingLine() {
        // A null pending line or a diagram that is not ready leaves the request in place for the
        // next onMapReady.
        if (pendingLine == null || !routeOverlay.ready) {
            return;
        }
        // The normalised name is stored, so the diagram matches lines by their normalised form.
        routeOverlay.selectedLineName = SubwayMapView.normalizeName(pendingLine);
        pendingLine = null;
        // Redraws so the new highlight appears.
        routeOverlay.invalidate();
    }

    /**
     * 把挂起的车站移到视图中央并放大；地图未就绪时保留到加载完成
     */
    public void applyPendingFocus() {
        SubwayMapView map = routeOverlay;
        if (pendingFocusStation == null || !map.ready) {
            return;
        }
        MapMarker station = map.findStation(pendingFocusStation);
        // Cleared before the lookup, so a station name that is not found is dropped rather than
        // tried again.
        pendingFocusStation = null;
        if (station == null) {
            return;
        }
        // The zoom is raised to at least 2 and never lowered, so a user who zoomed in further
        // keeps that zoom.
        map.zoom = Math.max(map.zoom, 2f);
        float scale = map.fitScale * map.zoom;
        // The offset moves the station to the diagram centre. Example: minX 0 and maxX 1000 give a
        // centre of 500; a station at x 700 with fitScale 0.5 and zoom 2 gives scale 1.0 and
        // offsetX -200.
        map.offsetX = -(station.point.x - (map.minX + map.maxX) / 2f) * scale;
        map.offsetY = -(station.point.y - (map.minY + map.maxY) / 2f) * scale;
        map.invalidate();
    }
    // endregion

    // region 监听与释放
    public void setOnRouteCompleteListener(StringCallback listener) {
        routeListener = listener;
    }

    public void setOnMapStateListener(OnMapStateListener listener) {
        stateListener = listener;
    }

    /**
     * 停止后台加载并丢弃未返回的结果
     */
    public void release() {
        // Raising the id makes it differ from the id held by any loader still running.
        routeOverlay.requestId++;
        // shutdownNow interrupts running work and drops queued loaders.
        routeOverlay.executor.shutdownNow();
        routeListener = null;
        stateListener = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
    // endregion
}
