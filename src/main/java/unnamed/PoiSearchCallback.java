/*
 * Turns a POI search result into GeoPoint entries for PlaceRepository.deliverResults. Any code
 * other than 1000, or a null or empty result, delivers an empty list with a no-results message.
 * Otherwise each POI with a title becomes a GeoPoint with an id, a snippet, distance text from
 * origin, a type and coordinates. The resulting list is delivered unmodifiable. Single-item
 * lookups through onPoiItemSearched are ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class PoiSearchCallback implements PoiSearchV2.OnPoiSearchListener {
    public final PlaceRepository owner;
    public final LatLonPoint origin;
    public final ResultCallback2 callback;

    public PoiSearchCallback(PlaceRepository repository, LatLonPoint latLonPoint, ResultCallback2 resultCallback2) {
        this.owner = repository;
        this.origin = latLonPoint;
        this.callback = resultCallback2;
    }

    @Override
    public final void onPoiSearched(PoiResultV2 poiResultV2, int code) {
        PlaceRepository repository = this.owner;
        ResultCallback2 resultCallback2 = this.callback;
        if (code != 1000 || poiResultV2 == null || poiResultV2.getPois() == null || poiResultV2.getPois().isEmpty()) {
            repository.deliverResults(Collections.EMPTY_LIST, false, "高德地点搜索暂无结果", resultCallback2);
            return;
        }
        ArrayList<PoiItemV2> pois = poiResultV2.getPois();
        ArrayList<GeoPoint> arrayList = new ArrayList<>();
        int count = pois.size();
        for (int index = 0; index < count; ++index) {
            String distanceText;
            String snippet;
            PoiItemV2 item = pois.get(index);
            // Untitled POIs are skipped, so the delivered list can be shorter than pois, or even
            // empty, and still carry the normal message.
            if (TextUtils.isEmpty(item.getTitle())) continue;
            LatLonPoint latLonPoint = item.getLatLonPoint();
            // The id is the POI id with a fixed prefix.
            String placeId = "amap_place_" + item.getPoiId();
            String title = item.getTitle();
            snippet = item.getSnippet();
            // The city name joined to the district name is the snippet used when the POI has none.
            String address = item.getCityName() + item.getAdName();
            if (TextUtils.isEmpty((CharSequence)snippet)) {
                snippet = address;
            }
            // The value stays NaN when origin or the POI location is missing, which produces the
            // nearby label.
            double doubleValue = Double.NaN;
            if (this.origin != null && latLonPoint != null) {
                LatLonPoint originPoint = this.origin;
                // haversine distance on a sphere with 6371 km radius
                double originLat = Math.toRadians(originPoint.getLatitude());
                double targetLat = Math.toRadians(latLonPoint.getLatitude());
                double deltaLat = Math.toRadians(latLonPoint.getLatitude() - originPoint.getLatitude());
                double deltaLng = Math.toRadians(latLonPoint.getLongitude() - originPoint.getLongitude());
                double halfLat = deltaLat / 2.0;
                double sinHalfLatSquared = Math.sin(halfLat) * Math.sin(halfLat);
                double cosProduct = Math.cos(originLat) * Math.cos(targetLat);
                double halfLng = deltaLng / 2.0;
                doubleValue = GeoMath.haversine(halfLng, Math.sin(halfLng) * cosProduct, sinHalfLatSquared);
                // 12742000 is twice the 6371 km radius in metres, so the atan2 result comes out as
                // a distance in metres.
                doubleValue = 12742000.0 * Math.atan2(Math.sqrt(doubleValue), Math.sqrt(1.0 - doubleValue));
            }
            // Example: 850.4 gives 约 850m and 2300.0 gives 约 2.3km, while zero or NaN gives 附近.
            if (Double.isNaN(doubleValue) || doubleValue <= 0.0) {
                distanceText = "附近";
            } else if (doubleValue >= 1000.0) {
                // Locale.CHINA keeps the decimal separator a dot whatever the device locale is.
                distanceText = String.format((Locale)Locale.CHINA, (String)"约 %.1fkm", (Object[])new Object[]{doubleValue / 1000.0});
            } else {
                distanceText = "约 " + Math.round(doubleValue) + "m";
            }
            String typeDes = item.getTypeDes();
            // POIs without a type description are labelled poi.
            if (TextUtils.isEmpty((CharSequence)typeDes)) {
                typeDes = "poi";
            }
            // A POI without coordinates still gets an entry, with NaN latitude and longitude.
            double latitude = latLonPoint != null ? latLonPoint.getLatitude() : Double.NaN;
            double longitude = latLonPoint != null ? latLonPoint.getLongitude() : Double.NaN;
            GeoPoint geoPoint = new GeoPoint(placeId, title, snippet, distanceText, typeDes, latitude, longitude);
            arrayList.add(geoPoint);
        }
        repository.deliverResults(Collections.unmodifiableList(arrayList), false, "高德地点搜索", resultCallback2);
    }

    @Override
    public final void onPoiItemSearched(PoiItemV2 poiItemV2, int code) {
    }
}
