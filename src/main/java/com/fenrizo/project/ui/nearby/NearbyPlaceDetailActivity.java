/*
 * Looks up one nearby place by the id in the "extra_place_id" extra and fills the detail layout
 * from it: title bar, rank badge, text fields, a five-star rating string, the image and a navigate
 * button. findPlace supplies the place that every later step in onCreate reads, so it has to
 * return an item before any view is filled.
 */
package com.fenrizo.project.ui.nearby;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher2;
import unnamed.LogUtil;
import unnamed.PlaceCategory;
import unnamed.PlaceRepository;
import unnamed.PoiMockSource;
import unnamed.PoiRankingItem;

/**
 * 附近地点的独立详情页。
 */
public class NearbyPlaceDetailActivity extends BaseActivity {
    public final PoiMockSource repository = PoiMockSource.INSTANCE;
    public final PlaceRepository config = PlaceRepository.INSTANCE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_place_detail);
        applyWindowInsets(findViewById(R.id.nearbyDetailRoot), true, true, true, false);

        String placeId = getIntent().getStringExtra("extra_place_id");
        PoiRankingItem place = findPlace(placeId);
        setupTitleBar(R.id.nearbyDetailTopBar, place.name,
                new ClickDispatcher2(10, this));
        ((TextView) findViewById(R.id.nearbyDetailTopBadge))
                .setText(getString(R.string.nearby_top_format, place.rank));
        ((TextView) findViewById(R.id.nearbyDetailName)).setText(place.name);
        ((TextView) findViewById(R.id.nearbyDetailSubtitle)).setText(place.subtitle);
        ((TextView) findViewById(R.id.nearbyDetailOpenTime)).setText(place.openTime);
        ((TextView) findViewById(R.id.nearbyDetailCost)).setText(place.cost);
        ((TextView) findViewById(R.id.nearbyDetailAddress)).setText(place.address);
        ((TextView) findViewById(R.id.nearbyDetailDistance)).setText(place.distance);

        // 五颗星：前 filled 颗高亮，其余置灰
        TextView ratingView = findViewById(R.id.nearbyDetailRating);
        // Rounds the rating and clamps it to 0..5, so 3.6 gives 4 yellow stars and 1 grey star,
        // 5.8 gives 5, and a negative rating gives 0.
        int filled = Math.max(0, Math.min(5, (int) Math.round(place.rating)));
        SpannableString stars = new SpannableString("★★★★★");
        int onColor = ContextCompat.getColor(ratingView.getContext(), R.color.app_yellow);
        int offColor = ContextCompat.getColor(ratingView.getContext(), R.color.app_text_disabled);
        // The two spans split the five-character string at filled, so together they cover indices
        // 0..5 exactly once; with filled 4 the ranges are 0..4 and 4..5.
        stars.setSpan(new ForegroundColorSpan(onColor), 0, filled, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stars.setSpan(new ForegroundColorSpan(offColor), filled, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ratingView.setText(stars);

        LogUtil.bindPlaceImage(findViewById(R.id.nearbyDetailImage),
                findViewById(R.id.nearbyDetailIcon), place);
        // The navigate button gets the resolved place object rather than the id, so its listener
        // works on the same item that was displayed.
        findViewById(R.id.nearbyDetailNavigate).setOnClickListener(
                new ClickActionListener(5, this, place));
    }

    @Override
    public final boolean isTranslucent() {
        return true;
    }

    /**
     * Searches the repository's per-category lists first, then the mock list of every category. A
     * null or unknown id matches nothing, because place.id.equals never matches null.
     */
    private PoiRankingItem findPlace(String placeId) {
        for (List<PoiRankingItem> places : repository.poiByCategory.values()) {
            for (PoiRankingItem place : places) {
                if (place.id.equals(placeId)) return place;
            }
        }
        for (PlaceCategory category : PlaceCategory.values()) {
            for (PoiRankingItem place : PoiMockSource.getMockPois(category)) {
                if (place.id.equals(placeId)) return place;
            }
        }
        // Falls back to the first hotel mock entry, so the page still opens with some place when
        // the id is missing or unmatched.
        return PoiMockSource.getMockPois(PlaceCategory.HOTEL).get(0);
    }
}
