/*
 * Handles the station detail page buttons. Kind 0 closes the page. Any other kind turns the shown
 * station into the active destination, adds it to history, and opens the route planner.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrizo.project.ui.search.SearchDestinationActivity;
import com.fenrizo.project.ui.search.SearchNavigationPlanActivity;

/**
 * 站点详情页按钮：0 返回；1 导航，把该站设为目的地后打开出行规划（从当前位置出发）
 */
public final class DestinationClickListener implements View.OnClickListener {
    public final SearchDestinationActivity activity;
    public final int kind;

    public DestinationClickListener(SearchDestinationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SearchDestinationActivity act = activity;
        if (kind == 0) {
            act.finish();
            return;
        }
        StationItem station = act.stationInfo;
        PlaceRepository repository = PlaceRepository.INSTANCE;
        // The repository is loaded before the two writes below, so they act on its stored state.
        repository.load(act);
        // The id is "station_" plus the name, so two stations with the same name get the same id.
        GeoPoint place = new GeoPoint("station_" + station.name, station.name, act.tagFor(station), station.distance,
                GeoMath.typeName(station.type), station.latitude, station.longitude);
        repository.setActiveDestination(place);
        repository.addDestinationHistory(place);
        // The extra tells the planner to start from the current location.
        act.startActivity(new Intent(act, SearchNavigationPlanActivity.class).putExtra("extra_current_location", true));
    }
}
