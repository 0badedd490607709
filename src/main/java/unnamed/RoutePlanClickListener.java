/*
 * Handles clicks on the route planning screen according to the kind set at construction. Most
 * kinds start another screen, often with an extra_mode extra; kind 5 edits the activity's origin
 * and destination instead. Origin changes go to planStore twice: as activeOrigin in memory and
 * saved under active_route_origin. The destination is set through setActiveDestination. Kinds 0
 * and 7 both open the bus diagram, and 7 also sets extra_auto_plan. Any kind outside 0–6 follows
 * the kind 7 path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.route.RoutePlanActivity;
import com.fenrizo.project.ui.route.TransitDiagramActivity;
import com.fenrizo.project.ui.search.SearchNavigationPlanActivity;

/**
 * 出行规划页按钮：0 公交地图卡片，1 返回，2 选起点，3 选终点，4 开始规划，5 交换起终点，6 展开地铁图，7 展开公交图并规划
 */
public final class RoutePlanClickListener implements View.OnClickListener {
    public final RoutePlanActivity activity;
    public final int kind;

    public RoutePlanClickListener(RoutePlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RoutePlanActivity act = activity;
        switch (kind) {
            case 0:
                act.startActivity(new Intent(act, TransitDiagramActivity.class).putExtra("extra_mode", "BUS"));
                return;
            case 1:
                act.finish();
                return;
            case 2:
                act.startActivity(new Intent(act, PlaceSearchActivity.class).putExtra("extra_mode", "route_plan_origin"));
                return;
            case 3:
                act.startActivity(new Intent(act, PlaceSearchActivity.class).putExtra("extra_mode", "route_plan_destination"));
                return;
            case 4:
                // 还没有终点时先去选终点
                if (act.destination == null) {
                    act.startActivity(new Intent(act, PlaceSearchActivity.class).putExtra("extra_mode", "route_plan_destination"));
                    return;
                }
                // The origin is optional. Without one, the plan screen opens and the stored origin
                // keeps whatever value it already had.
                if (act.origin != null) {
                    act.planStore.activeOrigin = act.origin;
                    act.planStore.savePlace("active_route_origin", act.origin);
                }
                act.startActivity(new Intent(act, SearchNavigationPlanActivity.class));
                return;
            case 5: {
                // The swap goes through a temporary variable, and either side may be null. A side
                // that ends up null is not written to planStore, so planStore keeps its earlier
                // value for that side.
                GeoPoint swap = act.origin;
                act.origin = act.destination;
                act.destination = swap;
                if (act.origin != null) {
                    act.planStore.activeOrigin = act.origin;
                    act.planStore.savePlace("active_route_origin", act.origin);
                }
                if (act.destination != null) {
                    act.planStore.setActiveDestination(act.destination);
                }
                // The labels are updated first, then a new route query is sent for the swapped
                // pair.
                act.updateEndpointLabels();
                act.requestRoute();
                return;
            }
            case 6:
                act.startActivity(new Intent(act, TransitDiagramActivity.class));
                return;
            default:
                act.startActivity(new Intent(act, TransitDiagramActivity.class)
                        .putExtra("extra_mode", "BUS").putExtra("extra_auto_plan", true));
        }
    }
}
