/*
 * Tests NearbyStationsActivity and the static NearbyStationSearch.collectLineNames. The screen
 * tests set a location, start the activity and wait for posted work before reading the list. The
 * listing test parses each distance label back into metres to check the 5 km limit and the
 * ordering within each kind of stop. It then follows a line chip and a card to the intents they
 * start. The zero-coordinate test expects the state message and an empty list, and the last test
 * calls collectLineNames directly.
 */
package com.fenrizo.project.ui.search;

import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.NearbyStationSearch;

/** Nearby stations (NearbyStationsActivity) within 5 km of the current location. */
@RunWith(RobolectricTestRunner.class)
public class NearbyStationsTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
    }

    private static NearbyStationsActivity start() {
        NearbyStationsActivity activity = Robolectric.buildActivity(NearbyStationsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsStationsWithinFiveKilometresAndOpensLinesAndStations() {
        locateAt(31.8190, 117.2305);
        NearbyStationsActivity activity = start();

        // The state view stays hidden whenever stations were found.
        assertEquals(View.GONE, activity.findViewById(R.id.nearbyStationsState).getVisibility());
        ViewGroup list = activity.findViewById(R.id.nearbyStationsList);
        List<String> names = texts(list, R.id.nearbyStationName);
        assertTrue(names.toString(), names.contains("天鹅湖(公交站)") && names.contains("天鹅湖(地铁站)"));
        // Each stop once; bus stops (even cards) and subway stations (odd cards) nearest first, all within 5 km.
        assertEquals(names.toString(), names.size(), new HashSet<>(names).size());
        // No stop may appear both under a bare name and under that name with the bus suffix added;
        // for example, 天鹅湖 and 天鹅湖(公交站) must not both be listed.
        for (String name : names) {
            assertFalse(names.toString(), names.contains(name + "(公交站)"));
        }
        List<String> distances = texts(list, R.id.nearbyStationDistance);
        // Keeps the previous distance separately for even cards (index 0) and odd cards (index 1).
        // Both start at -1, so the first card of each kind always passes.
        double[] last = {-1, -1};
        for (int i = 0; i < distances.size(); i++) {
            Matcher m = Pattern.compile("([0-9.]+)(公里|米)").matcher(distances.get(i));
            assertTrue(distances.get(i), m.find());
            // Turns a label into metres, for example "1.2公里" into 1200 and "350米" into 350.
            // Anything matching neither form fails on find().
            double meters = Double.parseDouble(m.group(1)) * (m.group(2).equals("公里") ? 1000 : 1);
            assertTrue(distances.toString(), meters <= 5000 && meters >= last[i % 2]);
            last[i % 2] = meters;
        }

        // The first card and its first line chip; the chip's text must come back unchanged as the
        // line name extra.
        View card = list.getChildAt(0);
        ViewGroup chips = card.findViewById(R.id.nearbyStationLines);
        String line = ((TextView) chips.getChildAt(0)).getText().toString();
        chips.getChildAt(0).performClick();
        Intent lineDetail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), lineDetail.getComponent().getClassName());
        assertEquals(line, lineDetail.getStringExtra("extra_line_name"));

        // Tapping the card itself opens station detail, named after the first listed station.
        card.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDestinationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(names.get(0), detail.getStringExtra("extra_name"));
    }

    @Test
    public void zeroCoordinateShowsInvalidLocationMessage() {
        // (0, 0) is treated as an invalid position, so no search runs and the list stays empty.
        locateAt(0, 0);
        NearbyStationsActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.nearbyStationsState).getVisibility());
        assertEquals("当前位置坐标无效，无法搜索附近站点",
                ((TextView) activity.findViewById(R.id.nearbyStationsStateText)).getText().toString());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nearbyStationsList)).getChildCount());
    }

    @Test
    public void stationLineTagsStopAtThreeAcrossFields() {
        ArrayList<String> lines = new ArrayList<>();
        // The expected list shows three things: the 地铁 prefix is dropped, the semicolon field is
        // split, and the second call adds nothing once three names are held.
        NearbyStationSearch.collectLineNames("地铁1号线;地铁2号线;3号线", lines);
        NearbyStationSearch.collectLineNames("4号线", lines);
        assertEquals("[1号线, 2号线, 3号线]", lines.toString());
    }
}
