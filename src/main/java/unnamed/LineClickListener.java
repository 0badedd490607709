/*
 * Drives the nearby-stations page. A location result from onResult triggers a station search with
 * this object as the list callback. onListResult then rebuilds the card list. confirm opens
 * SearchDestinationActivity for the chosen station.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.fenrizo.project.ui.search.NearbyStationsActivity;
import com.fenrizo.project.ui.search.SearchDestinationActivity;
import com.njxh.gjdt.R;

import java.util.List;

/**
 * 附近站点页：接收定位结果并检索附近站点，把结果画成站点卡片；卡片打开站点详情，线路标签打开线路详情
 */
public final class LineClickListener implements SearchErrorCallback, ListCallback, ConfirmCallback {
    public final NearbyStationsActivity activity;
    public final NearbyStationsActivity context;

    public LineClickListener(NearbyStationsActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public final void onResult(SearchError error) {
        // Results can arrive after the page is closing, so they are dropped then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Code 1 means a location was found and data holds a GeoPoint; any other code shows the
        // error message and stops.
        if (error.code != 1) {
            activity.stateText.setText(error.message);
            return;
        }
        // Passing this makes the station results come back to onListResult.
        activity.stationStore.search(activity, (GeoPoint) error.data, PermissionSet.getCityName(), this);
    }

    @Override
    public final void onListResult(List list, String message) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Old cards are removed first, so an empty result leaves no stale cards.
        activity.stationList.removeAllViews();
        if (list.isEmpty()) {
            activity.stationScroll.setVisibility(View.GONE);
            activity.stateView.setVisibility(View.VISIBLE);
            // A null or blank message falls back to the empty-state string resource.
            activity.stateText.setText(message == null || message.trim().isEmpty()
                    ? activity.getString(R.string.nearby_station_empty) : message);
            return;
        }
        activity.stateView.setVisibility(View.GONE);
        activity.stationScroll.setVisibility(View.VISIBLE);
        for (Object item : list) {
            View card = LayoutInflater.from(activity).inflate(R.layout.item_nearby_station, activity.stationList, false);
            // This object is passed twice, serving as both click callbacks for the card.
            SdkConfig.bindNearbyStation(card, (StationItem) item, 3, 3, this, this);
            activity.stationList.addView(card);
        }
    }

    @Override
    public final void confirm(StationItem item) {
        activity.startActivity(SearchDestinationActivity.createIntent(activity, item));
    }
}
