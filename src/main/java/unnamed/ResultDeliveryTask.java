/*
 * Applies a parsed subway network to the map view on the main thread. A result whose requestId no
 * longer matches the view is dropped. Otherwise lines, stations, adjacency and bounds are
 * replaced, the selection, route, zoom and offsets are reset, the view is fitted and redrawn, and
 * a listener whose primary is an AmapSubwayView is told that the map is ready.
 */
package unnamed;

import com.fenrizo.project.core.map.AmapSubwayView;

/**
 * 在主线程把后台解析好的地铁网络交给线路图；requestId 已过期（期间又发起了新的加载）时丢弃。
 */
public final class ResultDeliveryTask implements Runnable {
    public final SubwayMapView view;
    public final int requestId;
    public final SubwayNetwork network;
    public final int kind;

    public ResultDeliveryTask(SubwayMapView view, int requestId, SubwayNetwork network, int kind) {
        this.view = view;
        this.requestId = requestId;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                SubwayMapView view = this.view;
                // This is the staleness check: a result for request 3 that arrives after the view
                // has moved on to request 4 is ignored, and the current data stays.
                if (view.requestId != requestId) {
                    return;
                }
                // The collections are cleared and refilled in place rather than replaced, so any
                // code holding references to them sees the new content.
                view.lines.clear();
                view.lines.addAll(network.lines);
                view.stations.clear();
                view.stations.putAll(network.markers);
                view.adjacency.clear();
                view.adjacency.putAll(network.links);
                view.minX = network.minX;
                view.minY = network.minY;
                view.maxX = network.maxX;
                view.maxY = network.maxY;
                // 新城市的地图从整图、无选线、无路线开始
                view.routeStationNames.clear();
                view.startStationName = null;
                view.endStationName = null;
                view.selectedLineName = null;
                // Zoom and offsets return to 1 and 0 before fitToView runs.
                view.zoom = 1f;
                view.offsetX = 0f;
                view.offsetY = 0f;
                view.ready = true;
                view.fitToView();
                view.invalidate();
                // Only a listener whose primary is an AmapSubwayView gets onMapReady. For any
                // other listener this step does nothing.
                if (view.listener != null && view.listener.primary instanceof AmapSubwayView) {
                    ((AmapSubwayView) view.listener.primary).onMapReady();
                }
                return;
            }
        }
    }
}
