/*
 * Converts a POI search result into ranked PoiRankingItem entries and posts them through
 * host.mainHandler as a RankingUpdateTask. config supplies the id label, and fallbackOrigin
 * supplies the default cost, type and distance origin. When no real item can be built,
 * PoiMockSource.getMockPois provides the list, and the posted task carries a true flag with a
 * different label.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 高德结果回来后：成功解析 → 用真实 POI；空/异常 → 用 mock。
 */
public final class PoiRankingListener implements PoiSearchV2.OnPoiSearchListener {
    public final PoiMockSource host;
    public final PlaceCategory config;
    public final SearchOrigin fallbackOrigin;
    public final NearbyRankingListener callback;

    public PoiRankingListener(
        PoiMockSource host,
        PlaceCategory config,
        SearchOrigin fallbackOrigin,
        NearbyRankingListener callback
    ) {
        this.host = host;
        this.config = config;
        this.fallbackOrigin = fallbackOrigin;
        this.callback = callback;
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int rCode) {
        // Parsing happens only for result code 1000 with a non-null, non-empty POI list.
        if (rCode == 1000 && result != null && result.getPois() != null && !result.getPois().isEmpty()) {
            ArrayList<PoiItemV2> rawList = result.getPois();
            // 把高德原始结果转成 PoiRankingItem。
            ArrayList<PoiRankingItem> realItems = new ArrayList<PoiRankingItem>();
            // rank counts only kept items, so if the second raw POI has no title, the third one
            // becomes rank 2.
            int rank = 1;
            for (PoiItemV2 poi : rawList) {
                if (android.text.TextUtils.isEmpty(poi.getTitle())) {
                    continue;
                }
                Business business = poi.getBusiness();
                LatLonPoint poiLocation = poi.getLatLonPoint();
                // A missing business or missing hours gives the placeholder that defers to the
                // merchant's own hours.
                String openHours = business == null || android.text.TextUtils.isEmpty(business.getOpentimeToday())
                    ? "营业时间以商家为准"
                    : business.getOpentimeToday();
                // A cost of "35" becomes "约35/人", and a missing cost uses
                // fallbackOrigin.costLabel.
                String cost = business == null || android.text.TextUtils.isEmpty(business.getCost())
                    ? fallbackOrigin.costLabel
                    : "约" + business.getCost() + "/人";
                String ratingText = business == null ? null : business.getmRating();
                // 没有评分或评分无法解析时，按名次给一个默认分
                double rating = Math.max(4.4d, 4.9d - rank * 0.1d);
                if (!android.text.TextUtils.isEmpty(ratingText)) {
                    try {
                        rating = Double.parseDouble(ratingText);
                    } catch (NumberFormatException ignored) {
                    }
                }
                ArrayList<String> imageUrls = new ArrayList<String>();
                // Only non-null photos with non-empty URLs are kept, in their original order.
                if (poi.getPhotos() != null) {
                    for (Photo photo : poi.getPhotos()) {
                        if (photo != null && !android.text.TextUtils.isEmpty(photo.getUrl())) {
                            imageUrls.add(photo.getUrl());
                        }
                    }
                }
                // With a POI id the result is amap_<label>_<poiId>; without one it falls back to
                // the rank and title, such as amap_<label>_3_<title>.
                String id = android.text.TextUtils.isEmpty(poi.getPoiId())
                    ? "amap_" + config.label + "_" + rank + "_" + poi.getTitle()
                    : "amap_" + config.label + "_" + poi.getPoiId();
                String typeDes = poi.getTypeDes();
                if (android.text.TextUtils.isEmpty(typeDes)) {
                    typeDes = fallbackOrigin.keyword;
                }
                String snippet = poi.getSnippet();
                String cityName = poi.getCityName();
                String adName = poi.getAdName();
                if (android.text.TextUtils.isEmpty(cityName)) {
                    cityName = "";
                }
                if (android.text.TextUtils.isEmpty(adName)) {
                    adName = "";
                }
                String address;
                // The snippet wins when present. Otherwise city and district joined by
                // GeoMath.concat are used, and "附近" when both are empty.
                if (android.text.TextUtils.isEmpty(cityName + adName)) {
                    address = "附近";
                } else {
                    address = GeoMath.concat(cityName, adName);
                }
                if (!android.text.TextUtils.isEmpty(snippet)) {
                    address = snippet;
                }
                LatLonPoint origin = fallbackOrigin.center;
                double meters;
                if (origin != null && poiLocation != null) {
                    // Haversine 公式计算两点间距离（米）
                    double originLat = Math.toRadians(origin.getLatitude());
                    double poiLat = Math.toRadians(poiLocation.getLatitude());
                    double deltaLat = Math.toRadians(poiLocation.getLatitude() - origin.getLatitude());
                    double deltaLon = Math.toRadians(poiLocation.getLongitude() - origin.getLongitude());
                    double halfDeltaLat = deltaLat / 2.0;
                    double sinHalfLat = Math.sin(halfDeltaLat);
                    // latTerm is sin²(Δlat/2), and the half longitude delta times
                    // cos(lat1)·cos(lat2) feeds GeoMath.haversine to form the combined term.
                    double latTerm = Math.sin(halfDeltaLat) * sinHalfLat;
                    double cosOrigin = Math.cos(originLat);
                    double cosProduct = Math.cos(poiLat) * cosOrigin;
                    double halfDeltaLon = deltaLon / 2.0;
                    double haversine = GeoMath.haversine(halfDeltaLon, Math.sin(halfDeltaLon) * cosProduct, latTerm);
                    // 1.2742E07 m is twice a 6371 km Earth radius, which is the 2R factor applied
                    // to atan2(√a, √(1−a)).
                    meters = Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 1.2742E07;
                } else {
                    meters = Double.NaN;
                }
                String distance = "附近";
                // A NaN or non-positive distance shows "附近". 1534 m shows "距你约1.5km", and 612.4 m
                // rounds to "距你约612m".
                if (!Double.isNaN(meters) && !(meters <= 0.0)) {
                    distance = meters >= 1000.0
                        ? String.format(Locale.CHINA, "距你约%.1fkm", Double.valueOf(meters / 1000.0))
                        : "距你约" + Math.round(meters) + "m";
                }
                realItems.add(new PoiRankingItem(
                    id,
                    config,
                    rank,
                    poi.getTitle(),
                    typeDes,
                    address,
                    distance,
                    openHours,
                    cost,
                    rating,
                    imageUrls,
                    poiLocation == null ? Double.NaN : poiLocation.getLatitude(),
                    poiLocation == null ? Double.NaN : poiLocation.getLongitude()
                ));
                rank++;
            }
            // Even a successful search falls back to mock data if every entry was skipped: it goes
            // on to the offline list below, the same as an empty result.
            if (!realItems.isEmpty()) {
                // The real list is posted as unmodifiable with flag false, while the mock path
                // below passes true.
                host.mainHandler.post(new RankingUpdateTask(host, Collections.unmodifiableList(realItems), callback, false, "高德 POI 榜单", 0));
                return;
            }
        }
        // Reached for a non-1000 code, a null or empty result, or when every POI was skipped.
        List<PoiRankingItem> itemsToUse = PoiMockSource.getMockPois(config);
        host.mainHandler.post(new RankingUpdateTask(host, itemsToUse, callback, true, "高德 POI 暂无结果，已使用离线榜单", 0));
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {
    }
}
