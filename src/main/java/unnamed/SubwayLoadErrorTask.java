/*
 * Runnable posted with a request id; it acts only if the view's current request still matches,
 * then clears every map collection and both endpoints, redraws and forwards the message.
 */
package unnamed;

import com.fenrizo.project.core.map.AmapSubwayView;

/**
 * 在主线程报告地铁图加载失败：清空线路图并经由桥接显示错误；过期的请求直接丢弃。
 */
public final class SubwayLoadErrorTask implements Runnable {
    public final SubwayMapView view;
    public final int requestId;
    public final NavigationCallbackHub callback;
    public final String message;

    public SubwayLoadErrorTask(SubwayMapView view, int requestId, NavigationCallbackHub callback, String message) {
        this.view = view;
        this.requestId = requestId;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        SubwayMapView view = this.view;
        // A newer load has replaced this one, so its error must not clear the newer data.
        if (view.requestId != requestId) {
            return;
        }
        // 上一个城市的线路不再显示
        view.ready = false;
        view.lines.clear();
        view.stations.clear();
        view.adjacency.clear();
        view.routeStationNames.clear();
        view.startStationName = null;
        view.endStationName = null;
        // Redraw so the cleared map appears at once.
        view.invalidate();
        // The error is forwarded only when callback exists and its primary is that subway view
        // type.
        if (callback != null && callback.primary instanceof AmapSubwayView) {
            ((AmapSubwayView) callback.primary).callback.sendError(message);
        }
    }
}
