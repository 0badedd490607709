package com.fenrizo.project.ui.route;

import static com.fenrizo.project.ui.ScreenTestSupport.allTexts;
import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Transit diagram (TransitDiagramActivity) planning a route to the stored destination. */
@RunWith(RobolectricTestRunner.class)
public class TransitDiagramTest {

    @Before
    public void setUp() {
        // Clears the stores so that only the origin stored here and the destination each test
        // stores are visible to the screen.
        ScreenTestSupport.resetStores();
        storePlace("active_route_origin", place("o", "天鹅湖(地铁站)", "政务区", 31.8175, 117.2290));
    }

    /**
     * Sends the same two extras that the bus expand button on the route plan screen sends. idle()
     * runs the posted work so that planning has finished before any view is read.
     */
    private static TransitDiagramActivity startAutoPlan() {
        Intent intent = new Intent(app(), TransitDiagramActivity.class).putExtra("extra_mode", "BUS")
                .putExtra("extra_auto_plan", true);
        TransitDiagramActivity activity = Robolectric.buildActivity(TransitDiagramActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void autoPlanShowsRouteCardForStoredDestination() {
        storePlace("active_destination", place("d", "望湖城(地铁站)", "包河区", 31.8100, 117.2905));
        TransitDiagramActivity activity = startAutoPlan();

        assertEquals(app().getString(R.string.route_bus_map_title),
                ((TextView) activity.findViewById(R.id.transitDiagramTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transitDiagramRouteCard).getVisibility());
        String walk = ((TextView) activity.findViewById(R.id.transitDiagramRouteWalk)).getText().toString();
        String fare = ((TextView) activity.findViewById(R.id.transitDiagramRouteFare)).getText().toString();
        // Only a prefix and suffix are checked, so exact walking distances and fares can change
        // without breaking the test.
        assertTrue(walk, walk.startsWith("步行"));
        assertTrue(fare, fare.startsWith("￥") && fare.endsWith("元"));
        // Line 4 rides 天鹅湖 → 徽州大道 → 望湖城: one leg, two stops on.
        List<String> leg = allTexts(activity.findViewById(R.id.transitDiagramRouteSteps));
        // allTexts yields the step texts in view order: boarding station, stop count with an
        // arrow, alighting station, line name, then direction.
        assertEquals("天鹅湖", leg.get(0));
        assertEquals(app().getString(R.string.route_plan_station_count_format, 2) + "  →", leg.get(1));
        assertEquals("望湖城", leg.get(2));
        assertEquals("地铁4号线", leg.get(3));
        assertEquals(app().getString(R.string.route_plan_direction_format, "望湖城"), leg.get(4));
    }

    @Test
    public void destinationOutsideServedCityShowsNoRoute() {
        // About 1.3° of latitude and 2.8° of longitude away from the stored origin, so planning
        // finds no route at all.
        storePlace("active_destination", place("g", "光谷步行街", "珞喻路光谷广场", 30.5066, 114.3984));
        TransitDiagramActivity activity = startAutoPlan();

        assertEquals(View.GONE, activity.findViewById(R.id.transitDiagramRouteCard).getVisibility());
        // The toast uses the same no-route title string as the navigation plan screen.
        assertEquals(app().getString(R.string.navigation_plan_no_route_title), ShadowToast.getTextOfLatestToast());
    }
}
