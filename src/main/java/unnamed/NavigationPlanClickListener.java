/*
 * Click handler for the plan page: kind 0 closes the page, and any other kind swaps origin and
 * destination, records the new destination, then refreshes the endpoints and reloads the plans.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;

/**
 * 方案页按钮：0 返回；1 交换起终点后重新规划
 */
public final class NavigationPlanClickListener implements View.OnClickListener {
    public final NavigationPlanActivity activity;
    public final int kind;

    public NavigationPlanClickListener(NavigationPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavigationPlanActivity act = activity;
        if (kind == 0) {
            act.finish();
            return;
        }
        // After the exchange, swap holds the old origin, which is now the destination handed to
        // the place store; the endpoints are refreshed before the plans are reloaded.
        GeoPoint swap = act.origin;
        act.origin = act.destination;
        act.destination = swap;
        act.placeStore.setActiveDestination(swap);
        act.updateEndpoints();
        act.loadPlans();
    }
}
