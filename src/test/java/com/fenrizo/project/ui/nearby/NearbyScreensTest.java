/*
 * Robolectric tests for the nearby ranking list and the place detail screen. Before each test the
 * cached results in PoiMockSource and the last location in PermissionSet are cleared. A local
 * BackendServer is started and published as ServiceLocator.serverUrl so place photos are fetched
 * from it, and it is stopped after each test. Each test simulates a GPS fix, builds the ranking
 * activity for a category and idles the main looper so the search around the fix completes, then
 * checks names, costs, distances and stars. The detail tests build NearbyPlaceDetailActivity from
 * the intent a row click started, and the image test waits for a background photo load or the
 * category-icon fallback.
 */
package com.fenrizo.project.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;
import com.njxh.gjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import server.BackendServer;
import unnamed.PermissionSet;
import unnamed.PlaceCategory;
import unnamed.PlaceRepository;
import unnamed.PoiMockSource;
import unnamed.PoiRankingItem;
import unnamed.ServiceLocator;

/**
 * Nearby ranking and place detail: the built-in list, the AMap search around the
 * user, the offline fallback, the detail page with navigation, and place images.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyScreensTest {

    private BackendServer server;

    @Before
    public void forgetEarlierRuns() throws Exception {
        // Process-wide state kept by the app between screens.
        PoiMockSource.INSTANCE.poiByCategory.clear();
        // Without this, a fix stored by an earlier test could decide which places are ranked and
        // how far away they read.
        PermissionSet.lastLocation = null;
        // Place photos go to the stand-in image host.
        server = new BackendServer();
        // Port 0 lets the server take any free port; url() then reports the address actually in
        // use.
        server.start(0);
        ServiceLocator.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        // The URL is cleared before the server stops, so nothing after this test is pointed at a
        // closed server.
        ServiceLocator.serverUrl = null;
        server.stop();
    }

    /** Grants location and puts the device at (latitude, longitude). */
    private static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the provider is enabled and one fix,
        // stamped with the current time, is pushed through the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(fix);
    }

    private static Intent ranking(String category) {
        return new Intent(RuntimeEnvironment.getApplication(), NearbyRankingActivity.class)
                .putExtra("extra_category", category);
    }

    private static Intent detail(String placeId) {
        return new Intent(RuntimeEnvironment.getApplication(), NearbyPlaceDetailActivity.class)
                .putExtra("extra_place_id", placeId);
    }

    private static View row(Activity activity, int index) {
        // Ranking rows are direct children of one LinearLayout, so the child index is the row's
        // place in the list.
        return ((LinearLayout) activity.findViewById(R.id.nearbyRankingList)).getChildAt(index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int litStars(View row) {
        // A star is counted as lit only when its drawable was created from nearby_star_on; every
        // other drawable counts as unlit.
        LinearLayout stars = row.findViewById(R.id.nearbyRankingRating);
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            ImageView star = (ImageView) stars.getChildAt(i);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.nearby_star_on) {
                lit++;
            }
        }
        return lit;
    }

    @Test
    public void rankingShowsBuiltInListThenAmapPlacesAroundTheUser() {
        // 500 m north of 刘鸿盛冬菇鸡饺(淮河路店), 7 km from the default centre.
        locateAt(31.8665, 117.2850);
        // Only create() runs at first. Before start, the source label shows loading and the list
        // holds the built-in entries, so row 0 is the first built-in place.
        ActivityController<NearbyRankingActivity> controller =
                Robolectric.buildActivity(NearbyRankingActivity.class, ranking("FOOD")).create();
        NearbyRankingActivity activity = controller.get();
        assertEquals(string(R.string.nearby_loading), text(activity, R.id.nearbyRankingSource));
        assertEquals("每日现蒸包子", text(row(activity, 0), R.id.nearbyRankingName));
        assertEquals("¥18/人", text(row(activity, 0), R.id.nearbyRankingCost));

        // Driving the lifecycle to visible and idling lets the search around the fix finish. The
        // rows are then replaced by places found near the fix, the source label changes, and
        // distances are measured from the fix.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.nearby_source_amap), text(activity, R.id.nearbyRankingSource));
        View first = row(activity, 0);
        assertEquals("刘鸿盛冬菇鸡饺(淮河路店)", text(first, R.id.nearbyRankingName));
        assertEquals("¥25/人", text(first, R.id.nearbyRankingCost));
        assertEquals("距你约500m", text(first, R.id.nearbyRankingDistance));
        assertEquals("庐州烤鸭店(宿州路店)", text(row(activity, 1), R.id.nearbyRankingName));
        // Distance text: whole metres below 1 km, one decimal of km from 1 km.
        assertEquals("距你约2.4km", text(row(activity, 2), R.id.nearbyRankingDistance));

        first.performClick();
        // The row click passes only the place id as an extra; the detail screen looks the place up
        // by that id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearbyPlaceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("amap_food_B0FFHF0007", next.getStringExtra("extra_place_id"));
    }

    @Test
    public void rankingFallsBackToTheOfflineListWhenTheSearchFindsNothing() {
        // Beijing: no sight of the search data lies within 50 km.
        locateAt(39.9087, 116.3975);
        NearbyRankingActivity activity =
                Robolectric.buildActivity(NearbyRankingActivity.class, ranking("SCENIC")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(string(R.string.nearby_source_mock), text(activity, R.id.nearbyRankingSource));
        assertEquals("高德 POI 暂无结果，已使用离线榜单", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.nearbyRankingList)).getChildCount());
        assertEquals("北雁湖公园", text(row(activity, 0), R.id.nearbyRankingName));
        assertEquals("免费", text(row(activity, 0), R.id.nearbyRankingCost));
    }

    @Test
    public void detailShowsThePlaceAndNavigateOpensThePlan() {
        // Standing at 汉庭酒店(合肥南站店), rated 4.4.
        locateAt(31.7995, 117.2880);
        NearbyRankingActivity ranking =
                Robolectric.buildActivity(NearbyRankingActivity.class, ranking("HOTEL")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View first = row(ranking, 0);
        // At the hotel's own position the distance reads 附近 instead of a metre count.
        assertEquals("附近", text(first, R.id.nearbyRankingDistance));
        // Stars: round(4.4) = 4, round(4.8) = 5.
        assertEquals(4, litStars(first));
        assertEquals(5, litStars(row(ranking, 1)));

        first.performClick();
        // The detail activity is built from the exact intent the row click started, so it receives
        // the same place id.
        NearbyPlaceDetailActivity detail = Robolectric.buildActivity(NearbyPlaceDetailActivity.class,
                shadowOf(ranking).getNextStartedActivity()).setup().get();
        // The badge reads TOP 1 because the clicked row was first in the ranking.
        assertEquals("TOP 1", text(detail, R.id.nearbyDetailTopBadge));
        assertEquals("汉庭酒店(合肥南站店)", text(detail, R.id.nearbyDetailName));
        assertEquals("住宿服务;宾馆酒店;经济型连锁酒店", text(detail, R.id.nearbyDetailSubtitle));
        assertEquals("全天", text(detail, R.id.nearbyDetailOpenTime));
        assertEquals("约170/人", text(detail, R.id.nearbyDetailCost));
        assertEquals("龙川路与站前路交口", text(detail, R.id.nearbyDetailAddress));
        assertEquals("附近", text(detail, R.id.nearbyDetailDistance));
        // The rating is one spanned string; the length of the yellow span gives the number of lit
        // stars, 4 for 4.4, which matches the row.
        Spanned stars = (Spanned) ((TextView) detail.findViewById(R.id.nearbyDetailRating)).getText();
        int yellow = ContextCompat.getColor(detail, R.color.app_yellow);
        int lit = 0;
        for (ForegroundColorSpan span : stars.getSpans(0, stars.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == yellow) {
                lit = stars.getSpanEnd(span) - stars.getSpanStart(span);
            }
        }
        assertEquals(4, lit);

        // Navigate sets the repository's active destination to this place before it starts the
        // plan screen.
        detail.findViewById(R.id.nearbyDetailNavigate).performClick();
        assertEquals("汉庭酒店(合肥南站店)", PlaceRepository.INSTANCE.activeDestination.name);
        assertEquals(NavigationPlanActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Idles the main looper until view shows (the image loads on a background thread). */
    private static void awaitVisible(View view) throws InterruptedException {
        // Polls up to 200 times. Each round sleeps 10 ms of real time for the loader thread, then
        // advances the main looper 50 ms so posted UI updates run, which gives about 2 s at most
        // before the assertion fails.
        for (int i = 0; i < 200 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void placeImageComesFromTheImageHostElseTheCategoryIcon() throws Exception {
        // A place kept from an earlier search whose photo the image host does not have.
        PoiMockSource.INSTANCE.poiByCategory.put(PlaceCategory.SCENIC, Collections.singletonList(
                new PoiRankingItem("amap_scenic_B2", PlaceCategory.SCENIC, 2, "包公园", "风景名胜;风景名胜;国家级景点",
                        "芜湖路72号", "距你约3.5km", "08:00-18:00", "约50/人", 4.6,
                        Collections.singletonList("https://store.is.autonavi.com/showpic/missing"), 31.8530, 117.2960)));
        NearbyPlaceDetailActivity missing =
                Robolectric.buildActivity(NearbyPlaceDetailActivity.class, detail("amap_scenic_B2")).setup().get();

        // Standing by 天鹅湖: the sights found around the user carry photos.
        locateAt(31.8195, 117.2310);
        NearbyRankingActivity ranking =
                Robolectric.buildActivity(NearbyRankingActivity.class, ranking("SCENIC")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View first = row(ranking, 0);
        awaitVisible(first.findViewById(R.id.nearbyRankingImage));
        // Once the row's photo is visible, the category icon in the same row is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.nearbyRankingIcon).getVisibility());

        first.performClick();
        NearbyPlaceDetailActivity shown = Robolectric.buildActivity(NearbyPlaceDetailActivity.class,
                shadowOf(ranking).getNextStartedActivity()).setup().get();
        ImageView image = shown.findViewById(R.id.nearbyDetailImage);
        awaitVisible(image);
        // A BitmapDrawable shows that the image came from decoded photo bytes and not from a
        // drawable resource.
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, shown.findViewById(R.id.nearbyDetailIcon).getVisibility());

        // Checked only now, after the waits above have idled the main looper several times: the
        // photo stays hidden and the icon shows instead.
        assertEquals(View.GONE, missing.findViewById(R.id.nearbyDetailImage).getVisibility());
        ImageView icon = missing.findViewById(R.id.nearbyDetailIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The fallback icon matches the place's category, SCENIC here.
        assertEquals(R.drawable.ic_nearby_scenic, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
