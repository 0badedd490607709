/*
 * Reacts to a location result by re-running the nearby search only when the reported point differs
 * from the activity's stored location.
 */
package unnamed;

import com.fenrizo.project.ui.nearby.NearbyRankingActivity;

public final class NearbyRankingListener implements SearchErrorCallback {
    public final NearbyRankingActivity activity;

    public NearbyRankingListener(NearbyRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SearchError error) {
        final GeoPoint point = (GeoPoint) error.data;
        final NearbyRankingActivity activity = this.activity;
        final GeoPoint location = activity.location;
        // Points within 1e-6 on both latitude and longitude count as the same, so repeated
        // identical fixes do not search again; a null on either side always stores the point and
        // searches.
        if (location == null || point == null || !(Math.abs(location.latitude - point.latitude) < 1e-6) || !(Math.abs(location.longitude - point.longitude) < 1e-6)) {
            activity.location = point;
            activity.searchNearby(point);
        }
    }
}
