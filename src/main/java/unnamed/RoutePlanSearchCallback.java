/*
 * Serves RoutePlanActivity both as the location callback and as the callback for nearby bus lines.
 * Both callbacks return early once the activity is finishing or destroyed. A successful location
 * fix becomes the origin and starts a new route query. Line results are drawn on the bus map
 * around the origin.
 */
package unnamed;


import com.fenrizo.project.ui.route.RoutePlanActivity;

import java.util.List;

/**
 * 出行规划页：定位结果更新起点并重新检索；附近公交线路结果画到公交地图上
 */
public final class RoutePlanSearchCallback implements SearchErrorCallback, ListCallback {
    public final RoutePlanActivity activity;

    public RoutePlanSearchCallback(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(SearchError error) {
        RoutePlanActivity act = activity;
        // 已手动选过起点时不用定位结果覆盖
        if (act.isFinishing() || act.isDestroyed() || error.code != 1 || act.planStore.activeOrigin != null) {
            return;
        }
        // Failures (any code other than 1) are filtered out above, so the fallback location they
        // carry is never used as the origin.
        act.origin = (GeoPoint) error.data;
        act.updateEndpointLabels();
        act.requestRoute();
    }

    @Override
    public final void onListResult(List lines, String message) {
        RoutePlanActivity act = activity;
        if (act.isFinishing() || act.isDestroyed() || act.busMapController == null) {
            return;
        }
        // The origin is turned into a Coordinate that keeps its name and address; when there is no
        // origin, null is passed.
        ActionRunnable.drawNearbyStops(act.busMapController, act.busMapStateView, lines, message,
                act.origin == null ? null : new Coordinate(act.origin.latitude, act.origin.longitude,
                        act.origin.name, act.origin.address));
    }
}
