package unnamed;

import android.view.View;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;

/**
 * Opens the navigation plan for one point. Kind is stored, but both switch branches run the same
 * steps.
 */
public final class PlanNavClickListener implements View.OnClickListener {
    public final int kind;
    public final HostFragment host;
    public final GeoPoint item;

    public PlanNavClickListener(HostFragment hostFragment, GeoPoint geoPoint, int i) {
        this.kind = i;
        this.host = hostFragment;
        this.item = geoPoint;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GeoPoint geoPoint = this.item;
        HostFragment hostFragment = this.host;
        switch (i) {
            case 0:
                PlanController planController = hostFragment.planController;
                planController.select(geoPoint);
                planController.addToPlan(geoPoint);
                // requireContext throws if the fragment is no longer attached, so a click after
                // detach fails here.
                hostFragment.startActivity(NavigationPlanActivity.createIntent(hostFragment.requireContext()));
                return;
            default:
                PlanController planController2 = hostFragment.planController;
                planController2.select(geoPoint);
                planController2.addToPlan(geoPoint);
                hostFragment.startActivity(NavigationPlanActivity.createIntent(hostFragment.requireContext()));
                return;
        }
    }
}
