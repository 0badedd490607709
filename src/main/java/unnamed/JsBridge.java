/*
 * Hands subway-route results and load errors from the line map to the AmapSubwayView.
 */
package unnamed;

import com.fenrizo.project.core.map.AmapSubwayView;

/**
 * 线路图与地铁视图之间的桥接：把路线结果（JSON 文本）交给路线完成监听，把加载错误显示出来。
 */
public final class JsBridge {
    public final AmapSubwayView view;

    public JsBridge(AmapSubwayView view) {
        this.view = view;
    }

    /**
     * 路线规划完成，json 含 start、end、lineName、stationCount
     */
    public void send(String json) {
        // The overlay's station names are copied onto the view before the listener runs, so the
        // listener sees the new origin and destination.
        SubwayMapView map = view.routeOverlay;
        view.routeOrigin = map.startStationName;
        view.routeDestination = map.endStationName;
        StringCallback listener = view.routeListener;
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onResult(json);
        }
    }

    /**
     * 地铁图加载失败：显示错误文字并通知地图状态监听
     */
    public void sendError(String message) {
        // Runs on the calling thread, passing the message as both text arguments.
        new TaskRunnable2(this, message, message, null).run();
    }
}
