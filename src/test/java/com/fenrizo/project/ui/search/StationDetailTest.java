/*
 * Tests SearchDestinationActivity, opened through createIntent with one fixed StationItem that
 * carries five lines. The first test checks the title and tag and the rows with their alternating
 * subtitles. It also checks the last map marker and the extras a row sends to RouteDetailActivity.
 * The second test taps navigate, checks the stored destination and history, and then builds
 * SearchNavigationPlanActivity from the started intent. It checks that navigation starts at the
 * device location and not at a stale stored origin.
 */
package com.fenrizo.project.ui.search;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static com.fenrizo.project.ui.ScreenTestSupport.storedName;
import static com.fenrizo.project.ui.ScreenTestSupport.storedNames;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.fenrizo.project.core.map.TransitMapView;
import com.fenrizo.project.ui.ScreenTestSupport;
import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.StationItem;

/** Station detail (SearchDestinationActivity). */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    /**
     * Five lines so that the four-row cap is visible, since 7号线 must be dropped. The latitude is
     * later compared with the intent extra.
     */
    private static final StationItem SWAN_LAKE = new StationItem(1, "天鹅湖(地铁站)", "地铁站", "轨道交通站点", "距你约 300m",
            Arrays.asList("3号线", "4号线", "5号线", "6号线", "7号线"), 31.8175, 117.2290);

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
    }

    private static SearchDestinationActivity start() {
        Intent intent = SearchDestinationActivity.createIntent(app(), SWAN_LAKE);
        SearchDestinationActivity activity = Robolectric.buildActivity(SearchDestinationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsStationWithAtMostFourLinesAndRowOpensLineDetail() {
        SearchDestinationActivity activity = start();
        assertEquals("天鹅湖(地铁站)", ((TextView) activity.findViewById(R.id.searchDestinationTitle)).getText().toString());
        assertEquals("地铁站", ((TextView) activity.findViewById(R.id.searchDestinationTag)).getText().toString());
        ViewGroup rows = activity.findViewById(R.id.searchDestinationRoutes);
        // Rows follow the fixture's line order and stop after four.
        assertEquals(Arrays.asList("3号线", "4号线", "5号线", "6号线"), texts(rows, R.id.searchStationRouteLine));
        String origin = app().getString(R.string.search_destination_origin_direction);
        String terminal = app().getString(R.string.search_destination_terminal_direction);
        // Subtitles alternate by row: row 0 gets the origin direction, row 1 the terminal
        // direction, and so on.
        assertEquals(Arrays.asList(origin, terminal, origin, terminal), texts(rows, R.id.searchStationRouteSubtitle));
        // Reads markers from the public mapView field. Only the last marker is pinned to the
        // station, so other markers may come before it.
        List<Marker> markers = ((TransitMapView) activity.findViewById(R.id.searchDestinationMap)).mapView.getMap()
                .getMapScreenMarkers();
        assertEquals("天鹅湖(地铁站)", markers.get(markers.size() - 1).getTitle());

        // Row 1 is 4号线, so the started intent carries that line together with the station's name
        // and latitude.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4号线", next.getStringExtra("extra_line_name"));
        assertEquals("天鹅湖(地铁站)", next.getStringExtra("extra_station_name"));
        assertEquals(31.8175, next.getDoubleExtra("extra_station_latitude", 0), 1e-9);
    }

    @Test
    public void navigateStoresStationAsDestinationAndWalksFromTheCurrentLocation() throws Exception {
        // An earlier route plan left 包公园 as its origin; the user now stands at 三孝口.
        storePlace("active_route_origin", place("o", "包公园", "芜湖路72号", 31.8530, 117.2960));
        // The device location differs from the stored origin, so the final assertions can tell
        // which one was used.
        locateAt(31.8650, 117.2780);
        SearchDestinationActivity activity = start();
        activity.findViewById(R.id.searchDestinationNavigate).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchNavigationPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("天鹅湖(地铁站)", storedName("active_destination"));
        // The stores were reset, so the history holds exactly this one station.
        assertEquals(Arrays.asList("天鹅湖(地铁站)"), storedNames("destination_histories"));

        // Builds the plan screen from the exact intent that navigate started.
        SearchNavigationPlanActivity plan = Robolectric.buildActivity(SearchNavigationPlanActivity.class, next).setup().get();
        idle();
        assertEquals("当前位置", ((TextView) plan.findViewById(R.id.searchNavOrigin)).getText().toString());
        plan.findViewById(R.id.searchNavStart).performClick();
        // AmapNaviPage is a singleton that keeps the parameters of the last start. The start
        // coordinate must match locateAt within 1e-4 and not 包公园.
        AmapNaviParams params = AmapNaviPage.getInstance().getParams();
        assertEquals(31.8650, params.getStart().getCoordinate().latitude, 1e-4);
        assertEquals(117.2780, params.getStart().getCoordinate().longitude, 1e-4);
    }
}
