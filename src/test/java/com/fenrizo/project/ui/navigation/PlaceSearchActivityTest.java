/*
 * Robolectric tests for the place picker in each of its launch modes. start builds the activity
 * from an intent that carries mode, slot and common-record id extras; nulls give the default mode.
 * searchAndPickFirst types a query, fires the search action and taps the first result row. Each
 * test then checks where the pick was stored: the active destination plus the plan screen in the
 * default mode, the route origin in origin mode, the home slot or a given record in common-place
 * mode, and the order and cap of the destination history in destination mode. Stored values are
 * read back by key through ScreenTestSupport helpers.
 */
package com.fenrizo.project.ui.navigation;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.places;
import static com.fenrizo.project.ui.ScreenTestSupport.storedName;
import static com.fenrizo.project.ui.ScreenTestSupport.storedNames;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The place picker (PlaceSearchActivity) in its modes, and the destination history it keeps. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchActivityTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
    }

    private static PlaceSearchActivity start(String mode, String slot, String recordId) {
        Intent intent = new Intent(app(), PlaceSearchActivity.class);
        // A null passed to putExtra reads back as null from getStringExtra, the same as an absent
        // key, so start(null, null, null) opens the default mode.
        intent.putExtra("extra_mode", mode).putExtra("extra_slot", slot).putExtra("extra_common_record_id", recordId);
        PlaceSearchActivity activity = Robolectric.buildActivity(PlaceSearchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Searches and taps the first result row. */
    private static void searchAndPickFirst(PlaceSearchActivity activity, String query) {
        EditText input = activity.findViewById(R.id.placeSearchDestinationInput);
        input.setText(query);
        // Setting text alone is not treated as a search here; the search action is fired, then
        // idling lets the result rows be added.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ((ViewGroup) activity.findViewById(R.id.placeSearchContent)).getChildAt(0).performClick();
    }

    private static List<String> historyRows(PlaceSearchActivity activity) {
        // Reads the title of every row in the content area, in screen order; the history test uses
        // it to check ordering.
        return texts(activity.findViewById(R.id.placeSearchContent), R.id.placeResultTitle);
    }

    @Test
    public void defaultModePickSetsDestinationAndOpensPlan() throws Exception {
        // The default mode stores the pick as the active destination, adds it to history, starts
        // the plan screen and finishes itself.
        PlaceSearchActivity activity = start(null, null, null);
        searchAndPickFirst(activity, "合肥奥体中心");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationPlanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("合肥奥体中心", storedName("active_destination"));
        assertEquals(Arrays.asList("合肥奥体中心"), storedNames("destination_histories"));
    }

    @Test
    public void originModeStoresOriginAndReturns() throws Exception {
        // home_place is written directly as a JSON string so the common-places row has one chip to
        // tap without any search.
        places().edit().putString("home_place", place("h", "奥体中心", "习友路", 31.8086, 117.2134).toString()).commit();
        PlaceSearchActivity activity = start("route_plan_origin", null, null);
        ViewGroup chips = activity.findViewById(R.id.placeSearchCommonPlaces);
        // Tapping the chip picks the saved place; origin mode then finishes without starting
        // another screen and leaves active_destination unset, yet the pick still enters
        // destination history.
        chips.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("奥体中心", storedName("active_route_origin"));
        assertNull(storedName("active_destination"));
        assertEquals(Arrays.asList("奥体中心"), storedNames("destination_histories"));
    }

    @Test
    public void commonPlaceModeFillsTheSlotOrTheRecord() throws Exception {
        PlaceSearchActivity home = start("common_place", "HOME", null);
        // With the HOME slot the common chips are hidden, and the content area shows the input
        // prompt state until a search runs.
        assertEquals(View.GONE, home.findViewById(R.id.placeSearchCommonScroll).getVisibility());
        assertEquals(Arrays.asList(app().getString(R.string.place_search_input_title)),
                texts(home.findViewById(R.id.placeSearchContent), R.id.searchStateTitle));
        searchAndPickFirst(home, "合肥奥体中心");
        assertEquals("合肥奥体中心", storedName("home_place"));
        // The expected toast is built from the same format resource with the picked name, so the
        // check holds whatever text that resource contains.
        assertEquals(app().getString(R.string.place_search_selected_format, "合肥奥体中心"), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertNull(storedName("active_destination"));

        // Two records with ids only. Picking with record id r2 must give a place to that record
        // alone, leave r1 without one and keep the stored order.
        places().edit().putString("common_place_records",
                new JSONArray().put(new JSONObject().put("id", "r1")).put(new JSONObject().put("id", "r2")).toString())
                .commit();
        PlaceSearchActivity record = start("common_place", null, "r2");
        searchAndPickFirst(record, "合肥站");
        JSONArray records = new JSONArray(places().getString("common_place_records", "[]"));
        assertEquals(2, records.length());
        assertTrue(records.getJSONObject(0).isNull("place"));
        assertEquals("r2", records.getJSONObject(1).getString("id"));
        assertEquals("合肥站", records.getJSONObject(1).getJSONObject("place").getString("name"));
        // The pick in record mode is also written under common_place.
        assertEquals("合肥站", storedName("common_place"));
    }

    @Test
    public void destinationHistoryDedupesNewestFirstCappedAtTen() {
        // Ten entries fill the history to its cap: names 地点0 to 地点9 in stored order, with
        // longitudes one thousandth of a degree apart (i = 3 gives 117.223) so each place has its
        // own coordinates.
        JSONArray stored = new JSONArray();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            stored.put(place("p" + i, "地点" + i, "地址" + i, 31.82, 117.22 + i / 1000.0));
            names.add("地点" + i);
        }
        places().edit().putString("destination_histories", stored.toString()).commit();

        PlaceSearchActivity first = start("route_plan_destination", null, null);
        // Destination mode opened with no query lists the history in stored order.
        assertEquals(names, historyRows(first));
        // Picking an entry again moves it to the front instead of adding a copy.
        ((ViewGroup) first.findViewById(R.id.placeSearchContent)).getChildAt(1 + 3).performClick();
        // Child 1 + 3 is the fourth history row, 地点3, because one child sits before the rows. It
        // moves to the front and the others keep their relative order.
        assertEquals(Arrays.asList("地点3", "地点0", "地点1", "地点2", "地点4", "地点5", "地点6", "地点7", "地点8", "地点9"),
                historyRows(start("route_plan_destination", null, null)));

        // A new place goes first and the oldest drops out.
        searchAndPickFirst(start("route_plan_destination", null, null), "合肥站");
        // An eleventh distinct place exceeds the cap of ten: 合肥站 goes first and 地点9, last in the
        // list, drops out.
        assertEquals(Arrays.asList("合肥站", "地点3", "地点0", "地点1", "地点2", "地点4", "地点5", "地点6", "地点7", "地点8"),
                historyRows(start("route_plan_destination", null, null)));
    }
}
