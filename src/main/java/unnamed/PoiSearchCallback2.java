/*
 * Listener for one POI search among several that share a SearchResultCallback counter. When rCode
 * is 1000 and there are POIs, each titled POI becomes a type-1 StationItem with fixed category
 * strings, a distance hint and tags, and the list goes to the callback. Every response, failed or
 * not, decrements remaining. The response that brings it to zero interleaves the gathered stations
 * by type and posts them.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;

public final class PoiSearchCallback2 implements PoiSearchV2.OnPoiSearchListener {
    public final SearchResultCallback callback;
    public final LatLonPoint center;

    /**
     * The searcher argument is not stored. The searcher used at the end comes from the callback.
     */
    public PoiSearchCallback2(NearbyStationSearch searcher, SearchResultCallback callback, LatLonPoint center) {
        this.callback = callback;
        this.center = center;
    }

    @Override
    public final void onPoiItemSearched(PoiItemV2 item, int rCode) {
    }

    @Override
    public final void onPoiSearched(PoiResultV2 result, int rCode) {
        SearchResultCallback cb = callback;
        if (rCode == 1000 && result != null && result.getPois() != null && !result.getPois().isEmpty()) {
            ArrayList pois = result.getPois();
            ArrayList items = new ArrayList();
            int size = pois.size();
            for (int i = 0; i < size; i++) {
                PoiItemV2 poi = (PoiItemV2) pois.get(i);
                if (TextUtils.isEmpty(poi.getTitle())) {
                    continue;
                }
                LatLonPoint poiCenter = poi.getLatLonPoint();
                // A POI without coordinates gets NaN latitude and longitude and is kept.
                double lat = poiCenter != null ? poiCenter.getLatitude() : Double.NaN;
                double lng = poiCenter != null ? poiCenter.getLongitude() : Double.NaN;
                items.add(new StationItem(1,
                        poi.getTitle(),
                        "\u5730\u94c1\u7ad9",
                        "\u8f68\u9053\u4ea4\u901a\u7ad9\u70b9",
                        NearbyStationSearch.formatDistanceHint(center, poiCenter),
                        NearbyStationSearch.buildTags(poi, 1),
                        lat, lng));
            }
            cb.onResults(items);
        }
        // With remaining at 3, the first two responses return here and the third merges and posts.
        if (--cb.remaining > 0) {
            return;
        }
        NearbyStationSearch searcher = cb.searcher;
        ArrayList merged = NearbyStationSearch.interleaveByType(searcher, cb.stations);
        searcher.postResult(merged, "\u9ad8\u5fb7\u7ad9\u70b9\u641c\u7d22", cb.listener);
    }
}
