/*
 * Click handler that makes the bound GeoPoint the active destination in the host fragment's
 * PlaceRepository, adds it to destination history, then opens NavigationPlanActivity from the
 * hosting PlaceSearchFragment.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;

public final class PlanNavClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaceSearchFragment host;
    public final GeoPoint item;

    public PlanNavClickListener(PlaceSearchFragment hostFragment, GeoPoint geoPoint, int kind) {
        this.kind = kind;
        this.host = hostFragment;
        this.item = geoPoint;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GeoPoint geoPoint = this.item;
        PlaceSearchFragment hostFragment = this.host;
        // Both branches run identical steps, so any kind value, including 0, gives the same
        // result.
        switch (i) {
            case 0:
                PlaceRepository planController = hostFragment.searchHistory;
                planController.setActiveDestination(geoPoint);
                planController.addDestinationHistory(geoPoint);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                hostFragment.startActivity(NavigationPlanActivity.createIntent(hostFragment.requireContext()));
                return;
            default:
                PlaceRepository planController2 = hostFragment.searchHistory;
                planController2.setActiveDestination(geoPoint);
                planController2.addDestinationHistory(geoPoint);
                hostFragment.startActivity(NavigationPlanActivity.createIntent(hostFragment.requireContext()));
                return;
        }
    }
}
