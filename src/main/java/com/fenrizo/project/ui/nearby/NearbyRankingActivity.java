/*
 * Shows a ranking of nearby places for one category, taken from the "extra_category" extra and
 * defaulting to hotel. onCreate first renders cached or mock places so the list is never blank,
 * then starts a POI search around the last known location and requests a fresh fix. It hands
 * NearbyRankingListener objects built on this activity to both the location request and the search
 * listener. The fields listContainer, sourceText, category and location are set in onCreate and
 * read by searchNearby and renderPlaces, so onCreate must run before either is called.
 * renderPlaces can be called repeatedly because it clears the container first.
 */
package com.fenrizo.project.ui.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.njxh.gjdt.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.GeoPoint;
import unnamed.LogUtil;
import unnamed.NearbyRankingListener;
import unnamed.PlaceCategory;
import unnamed.PlaceRepository;
import unnamed.PermissionSet;
import unnamed.PoiMockSource;
import unnamed.PoiRankingItem;
import unnamed.PoiRankingListener;
import unnamed.PrivacyInitializer;
import unnamed.RankingItemClickListener;
import unnamed.RankingUpdateTask;
import unnamed.SearchOrigin;

/**
 * 按类别展示附近地点排行榜的二级页。
 */
public class NearbyRankingActivity extends BaseActivity {
    public final PoiMockSource repository = PoiMockSource.INSTANCE;
    public final PlaceRepository config = PlaceRepository.INSTANCE;
    public final PermissionSet locationViewModel = new PermissionSet();

    public LinearLayout listContainer;
    public TextView sourceText;
    public PlaceCategory category;
    public GeoPoint location;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_ranking);
        applyWindowInsets(findViewById(R.id.nearbyRankingRoot), true, false, true, false);

        String categoryName = getIntent().getStringExtra("extra_category");
        // valueOf is case-sensitive and throws IllegalArgumentException for unknown names. So
        // "FOOD" selects food, while "food" or any other name leaves the hotel default.
        PlaceCategory parsedCategory = PlaceCategory.HOTEL;
        if (categoryName != null) {
            try {
                parsedCategory = PlaceCategory.valueOf(categoryName);
            } catch (IllegalArgumentException e) {
                // 未知类别时保持默认的酒店类别
            }
        }
        category = parsedCategory;
        listContainer = findViewById(R.id.nearbyRankingList);
        sourceText = findViewById(R.id.nearbyRankingSource);
        findViewById(R.id.nearbyRankingBack).setOnClickListener(
                new ClickDispatcher2(11, this));
        ((ImageView) findViewById(R.id.nearbyRankingHeaderImage)).setImageResource(
                category == PlaceCategory.FOOD ? com.njxh.gjdt.R.drawable.nearby_ranking_food_header
                : category == PlaceCategory.SCENIC ? com.njxh.gjdt.R.drawable.nearby_ranking_scenic_header
                : com.njxh.gjdt.R.drawable.nearby_ranking_hotel_header);
        // The loading text is set before any search starts, so it shows while the asynchronous
        // search runs.
        sourceText.setText(R.string.nearby_loading);
        // The cached list is used only when it exists and is non-empty; otherwise the category's
        // mock list fills the page until search results arrive.
        List<PoiRankingItem> cached = repository.poiByCategory.get(category);
        renderPlaces(cached == null || cached.isEmpty() ? PoiMockSource.getMockPois(category) : cached);

        // Searches at once with the last known location (the default spot before any fix), then
        // asks for a fresh location.
        location = PermissionSet.snapshot(this).location;
        searchNearby(location);
        locationViewModel.requestLocation(this, new NearbyRankingListener(this));
    }

    @Override
    public final boolean isTranslucent() {
        return true;
    }

    public final void searchNearby(GeoPoint point) {
        // Copies the category into a local so the search listener and the failure fallback both
        // use the category in force when this call started.
        final PlaceCategory currentCategory = category;
        NearbyRankingListener callback = new NearbyRankingListener(this);
        PoiMockSource source = repository;
        LatLonPoint center;
        if (point != null) {
            double longitude = point.longitude;
            double latitude = point.latitude;
            // A coordinate counts only if neither part is NaN or exactly 0.0. For example, (0.0,
            // 117.2) is rejected and the search uses SearchOrigin.DEFAULT_CENTER.
            if (!Double.isNaN(latitude) && !Double.isNaN(longitude) && latitude != 0.0 && longitude != 0.0) {
                center = new LatLonPoint(latitude, longitude);
            } else {
                center = null;
            }
        } else {
            center = null;
        }
        if (center == null) {
            center = SearchOrigin.DEFAULT_CENTER;
        }
        SearchOrigin origin;
        // Each category fixes the keyword, type code and cost label of the search; any category
        // other than FOOD or SCENIC, including HOTEL, gets the hotel values.
        if (currentCategory == PlaceCategory.FOOD) {
            origin = new SearchOrigin("美食", center, "050000", "约45/人");
        } else if (currentCategory == PlaceCategory.SCENIC) {
            origin = new SearchOrigin("景点", center, "110000", "约60/人");
        } else {
            origin = new SearchOrigin("酒店", center, "100000", "约200/人");
        }
        try {
            // Runs before PoiSearchV2 is built; that constructor can throw AMapException, which
            // the catch below turns into the offline fallback.
            PrivacyInitializer.initPrivacy(this);
            PoiSearchV2.Query query = new PoiSearchV2.Query(origin.keyword, origin.typeCode, "合肥");
            // Results are not restricted to the query city, are sorted by distance, and come as
            // page 0 of 20 items.
            query.setCityLimit(false);
            query.setDistanceSort(true);
            query.setPageSize(20);
            query.setPageNum(0);
            query.setShowFields(new PoiSearchV2.ShowFields(-1));
            PoiSearchV2 search = new PoiSearchV2(getApplicationContext(), query);
            // Limits the search to a 50000-metre circle around the chosen center, with distance
            // sorting enabled.
            search.setBound(new PoiSearchV2.SearchBound(origin.center, 50000, true));
            search.setOnPoiSearchListener(new PoiRankingListener(source, currentCategory, origin, callback));
            // Returns at once; results reach PoiRankingListener later, together with the
            // repository, category, origin and callback it was built with.
            search.searchPOIAsyn();
        } catch (AMapException | RuntimeException e) {
            // 搜索不可用时回退到离线榜单
            List<PoiRankingItem> fallback = PoiMockSource.getMockPois(currentCategory);
            // The fallback list is posted to the repository's main handler, so it is applied after
            // this method returns and not during the call.
            source.mainHandler.post(new RankingUpdateTask(source, fallback, callback, true,
                    "高德 POI 加载失败，已使用离线榜单", 0));
        }
    }

    /**
     * Removes existing rows before adding new ones, so repeated calls replace the list instead of
     * appending to it.
     */
    public final void renderPlaces(List<PoiRankingItem> list) {
        listContainer.removeAllViews();
        // An empty list shows a single state view whose icon matches the category; the early
        // return keeps any rows from being added after it.
        if (list.isEmpty()) {
            View state = LayoutInflater.from(this)
                    .inflate(R.layout.view_search_state, listContainer, false);
            ((ImageView) state.findViewById(R.id.searchStateIcon)).setImageResource(
                    category == PlaceCategory.FOOD ? R.drawable.ic_nearby_food
                            : category == PlaceCategory.SCENIC ? R.drawable.ic_nearby_scenic
                            : R.drawable.ic_nearby_hotel);
            ((TextView) state.findViewById(R.id.searchStateTitle)).setText(R.string.nearby_empty_title);
            ((TextView) state.findViewById(R.id.searchStateDesc)).setText(R.string.nearby_empty_desc);
            listContainer.addView(state);
            return;
        }
        for (PoiRankingItem place : list) {
            listContainer.addView(createRankingItem(listContainer, place));
        }
    }

    private View createRankingItem(LinearLayout parent, PoiRankingItem place) {
        View item = LayoutInflater.from(this)
                .inflate(R.layout.item_nearby_ranking_place, parent, false);
        // Both listeners wrap the same place; the last argument, 0 for the whole row and 1 for the
        // action button, tells the two click targets apart.
        RankingItemClickListener onClick = new RankingItemClickListener(this, place, 0);
        RankingItemClickListener onActionClick = new RankingItemClickListener(this, place, 1);

        ((ImageView) item.findViewById(R.id.nearbyRankingTopBadge)).setImageResource(
                place.rank == 1 ? com.njxh.gjdt.R.drawable.nearby_rank_01
                : place.rank == 2 ? com.njxh.gjdt.R.drawable.nearby_rank_02
                : place.rank == 3 ? com.njxh.gjdt.R.drawable.nearby_rank_03
                : com.njxh.gjdt.R.drawable.nearby_rank_04);
        ((TextView) item.findViewById(R.id.nearbyRankingName)).setText(place.name);
        ((TextView) item.findViewById(R.id.nearbyRankingSubtitle)).setText(place.subtitle);
        ((TextView) item.findViewById(R.id.nearbyRankingOpenTime)).setText(place.openTime);
        // Swaps a leading "约" for "¥", so "约45/人" displays as "¥45/人". A cost that is only "约"
        // stays unchanged because of the length check.
        String displayCost = place.cost;
        if (displayCost.startsWith("约") && displayCost.length() > 1) {
            displayCost = "¥" + displayCost.substring(1);
        }
        ((TextView) item.findViewById(R.id.nearbyRankingCost)).setText(displayCost);
        ((TextView) item.findViewById(R.id.nearbyRankingAddress)).setText(place.address);
        ((TextView) item.findViewById(R.id.nearbyRankingDistance)).setText(place.distance);

        // 五颗星图标：前 filled 颗为点亮状态
        LinearLayout ratingLayout = item.findViewById(R.id.nearbyRankingRating);
        // Same round-and-clamp as the detail page; 2.4 lights 2 stars and 2.5 lights 3.
        int filled = Math.max(0, Math.min(5, (int) Math.round(place.rating)));
        // Clearing first keeps the row at exactly five stars, whatever the inflated layout already
        // held.
        ratingLayout.removeAllViews();
        for (int index = 0; index < 5; index++) {
            ImageView star = new ImageView(ratingLayout.getContext());
            star.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setImageResource(index < filled ? R.drawable.nearby_star_on : R.drawable.nearby_star_off);
            // Star size is 13 by 12 dp, converted to pixels with the display density; at density
            // 3.0 that is 39 by 36 px, with a 12 px gap.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    Math.round(13.0F * ratingLayout.getResources().getDisplayMetrics().density),
                    Math.round(12.0F * ratingLayout.getResources().getDisplayMetrics().density));
            // Only the first four stars get an end margin, so the gaps fall between stars and none
            // follows the last one.
            if (index < 4) {
                params.setMarginEnd(Math.round(4.0F * ratingLayout.getResources().getDisplayMetrics().density));
            }
            ratingLayout.addView(star, params);
        }

        LogUtil.bindPlaceImage(item.findViewById(R.id.nearbyRankingImage),
                item.findViewById(R.id.nearbyRankingIcon), place);

        item.setOnClickListener(onClick);
        item.findViewById(R.id.nearbyRankingAction).setOnClickListener(onActionClick);
        return item;
    }
}
