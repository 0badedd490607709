package com.amap.api.maps;

import android.util.Pair;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code AMap}，只含本项目代码调用的成员。
 * 不画瓦片：只记录加上的标记、折线与当前视角，供检查画面之用。
 */
public class AMap {
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 20f;
    /** 视图尚未布局时假定的像素大小。 */
    private static final int DEFAULT_SIZE = 1000;

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(31.820591, 117.227219), 10f, 0f, 0f);
    public int centerX = -1;
    public int centerY = -1;
    public int renderFps = 60;

    public AMap(View view) {
        this.view = view;
    }

    /** 地图上的视角变化结束（或被打断）时的回调。 */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** 当前地图上的标记（按加入顺序）。 */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker, including ones outside the current view, unlike the SDK,
        // which returns only the markers visible on screen.
        return new ArrayList<>(markers);
    }

    /** 当前地图上的折线（按加入顺序）。 */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, width(), height());
    }

    /** 不做动画：立即换到新视角，再报告结束。 */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setRenderFps(int fps) {
        renderFps = fps;
    }

    /** 让两角连同四周边距放进地图时的缩放级别与中心点。 */
    public Pair<Float, LatLng> calculateZoomToSpanLevel(int left, int right, int top, int bottom,
                                                        LatLng southwest, LatLng northeast) {
        float zoom = zoomToSpan(southwest, northeast, width() - left - right, height() - top - bottom);
        LatLng center = new LatLng((southwest.latitude + northeast.latitude) / 2,
                (southwest.longitude + northeast.longitude) / 2);
        return new Pair<>(zoom, center);
    }

    int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_SIZE;
    }

    int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_SIZE;
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) {
            return MIN_ZOOM;
        }
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Web 墨卡托纵坐标，单位为一整个世界（0–1）。 */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** 世界宽 256·2^zoom 像素时，使范围放进 width×height 像素的最大缩放级别。 */
    static float zoomToSpan(LatLng southwest, LatLng northeast, int width, int height) {
        double dx = Math.abs(northeast.longitude - southwest.longitude) / 360.0;
        double dy = Math.abs(mercatorY(southwest.latitude) - mercatorY(northeast.latitude));
        double w = Math.max(1, width);
        double h = Math.max(1, height);
        double zx = dx > 0 ? Math.log(w / (dx * 256)) / Math.log(2) : MAX_ZOOM;
        double zy = dy > 0 ? Math.log(h / (dy * 256)) / Math.log(2) : MAX_ZOOM;
        return clampZoom((float) Math.min(zx, zy));
    }
}
