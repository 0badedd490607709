/*
 * Handles the result of a nearby POI search. On success it turns the POIs into stations, delivers
 * them, then starts one line-station search per station, and it always signals completion once for
 * itself.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;

public final class PoiSearchCallback3 implements PoiSearchV2.OnPoiSearchListener {
    public final NearbyStationSearch host;
    public final LatLonPoint location;
    public final SearchResultCallback listener;
    public final Context context;
    public final String keyword;

    public PoiSearchCallback3(final NearbyStationSearch host, final LatLonPoint location, final SearchResultCallback listener, final Context context, final String keyword) {
        this.host = host;
        this.location = location;
        this.listener = listener;
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public final void onPoiItemSearched(final PoiItemV2 poiItemV2, final int n) {
    }

    @Override
    public final void onPoiSearched(final PoiResultV2 poiResultV2, final int n) {
        final SearchResultCallback listener = this.listener;
        // 1000 is the AMap success code; a failed or empty result goes straight to the final
        // onComplete.
        if (n == 1000 && poiResultV2 != null && poiResultV2.getPois() != null && !poiResultV2.getPois().isEmpty()) {
            final ArrayList<StationItem> stations = NearbyStationSearch.buildStations(this.host, poiResultV2.getPois(), 2, this.location);
            listener.onResults(stations);
            final Context context = this.context;
            final String keyword = this.keyword;
            if (!stations.isEmpty()) {
                // remaining grows by the number of follow-up searches before any is started. Each
                // search that fails to start calls onComplete in its place, so with three
                // stations, three follow-up completions plus this search's own are expected.
                listener.remaining += Math.max(0, stations.size());
                for (final StationItem stationItem : stations) {
                    try {
                        this.host.searchLineStations(context, keyword, this.location, stationItem, listener);
                    }
                    catch (final AMapException | RuntimeException ex) {
                        listener.onComplete();
                    }
                }
            }
        }
        // Runs on every path, counting this search's own completion.
        listener.onComplete();
    }
}
