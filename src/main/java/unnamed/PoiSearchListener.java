/*
 * Receives POI search results. On success it converts them into stations through
 * NearbyStationSearch.buildStations, measured against the stored centre point, and passes them to
 * the callback.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

/**
 * POI 检索回调
 */
public final class PoiSearchListener implements PoiSearchV2.OnPoiSearchListener {
    public final NearbyStationSearch host;
    public final SearchResultCallback callback;
    public final LatLonPoint center;

    public PoiSearchListener(NearbyStationSearch host, SearchResultCallback callback, LatLonPoint center) {
        this.host = host;
        this.callback = callback;
        this.center = center;
    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResult, int rCode) {
        // Results are delivered only for a success code with a non-empty POI list; errors and
        // empty results deliver nothing.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
            callback.onResults(NearbyStationSearch.buildStations(host, poiResult.getPois(), 1, center));
        }
        // onComplete is called after every search, whatever its outcome, so callers can rely on it
        // to finish.
        callback.onComplete();
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
        // NOT BE USED
    }
}
