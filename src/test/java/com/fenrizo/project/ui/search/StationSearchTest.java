/*
 * Tests SearchActivity: search results, the empty state, and the keyword history kept as a JSON
 * string under "histories" in the "search_repository" shared preferences. Helpers start the screen
 * with an optional initial keyword, type and submit a keyword, and read the history chips.
 * chipsAfterClearing empties the input first so that the container shows the history rather than
 * results. The tests cover bus and subway interleaving and opening detail, the empty state, the
 * ten-entry history, and the single and full delete flows with their confirmation dialogs.
 */
package com.fenrizo.project.ui.search;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static com.fenrizo.project.ui.ScreenTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Station search (SearchActivity) with its local history. */
@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {

    /**
     * A fixed location for every test, set after the stores are cleared.
     */
    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
        locateAt(31.8206, 117.2272);
    }

    /**
     * A null keyword leaves the extra absent, so the screen opens without running a search.
     */
    private static SearchActivity start(String keyword) {
        Intent intent = new Intent(app(), SearchActivity.class);
        if (keyword != null) {
            intent.putExtra("extra_initial_keyword", keyword);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Setting the text alone does not search; the action button submits, and idle() lets the
     * results render.
     */
    private static void typeAndSearch(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.searchInputText)).setText(keyword);
        activity.findViewById(R.id.searchActionButton).performClick();
        idle();
    }

    /**
     * Chips are only found while the container shows history; while results are showing, this
     * returns an empty list.
     */
    private static List<String> chips(SearchActivity activity) {
        return texts(activity.findViewById(R.id.searchContentContainer), R.id.searchHistoryText);
    }

    @Test
    public void initialKeywordListsBusAndSubwayStationsInTurnAndOpensDetail() {
        // The keyword has spaces around it, and the history later holds plain "湖", so input is
        // trimmed before it is searched and stored.
        SearchActivity activity = start("  湖 ");
        View content = activity.findViewById(R.id.searchContentContainer);

        // 3 bus stops and 2 subway stations hold "湖": they alternate, bus first, the extra bus last.
        String bus = app().getString(R.string.nearby_station_bus_tag);
        String subway = app().getString(R.string.nearby_station_subway_tag);
        // With 3 bus stops and 2 subway stations the tags read bus, subway, bus, subway, bus.
        assertEquals(Arrays.asList(bus, subway, bus, subway, bus), texts(content, R.id.nearbyStationTag));
        List<String> names = texts(content, R.id.nearbyStationName);
        assertTrue(names.toString(), names.contains("天鹅湖(地铁站)") && names.contains("北雁湖"));
        assertEquals(Arrays.asList("湖"), chipsAfterClearing(activity));

        typeAndSearch(activity, "天鹅湖");
        ViewGroup cards = activity.findViewById(R.id.searchContentContainer);
        // "天鹅湖" matches one bus stop and one subway station. Tapping the second card sends its
        // name and the type SUBWAY_STATION.
        assertEquals(Arrays.asList("天鹅湖", "天鹅湖(地铁站)"), texts(cards, R.id.nearbyStationName));
        cards.getChildAt(1).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDestinationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("天鹅湖(地铁站)", next.getStringExtra("extra_name"));
        assertEquals("SUBWAY_STATION", next.getStringExtra("extra_type"));
    }

    /**
     * Clearing the input switches the content back to the history chips.
     */
    private static List<String> chipsAfterClearing(SearchActivity activity) {
        ((EditText) activity.findViewById(R.id.searchInputText)).setText("");
        return chips(activity);
    }

    @Test
    public void typedKeywordWithoutStationsShowsEmptyState() {
        SearchActivity activity = start(null);
        typeAndSearch(activity, "火星");

        View content = activity.findViewById(R.id.searchContentContainer);
        assertEquals(Arrays.asList(app().getString(R.string.search_empty_title)), texts(content, R.id.searchStateTitle));
        assertEquals(Arrays.asList(app().getString(R.string.search_empty_desc_format, "火星")),
                texts(content, R.id.searchStateDesc));
    }

    @Test
    public void historyKeepsTenNewestFirstWithoutDuplicates() {
        SearchActivity activity = start(null);
        // Searches k0 to k10, eleven in all, so k0 is pushed out of the ten-entry history.
        // Searching k5 again moves it to the front without duplicating it: k5, k10, k9 … k6, k4 …
        // k1.
        for (int i = 0; i <= 10; i++) {
            typeAndSearch(activity, "k" + i);
        }
        typeAndSearch(activity, "k5");

        assertEquals(Arrays.asList("k5", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2", "k1"),
                chipsAfterClearing(activity));
    }

    @Test
    public void deletingOneAsksFirstAndDeleteAllClears() {
        // Seeds the history before the activity starts. commit() writes synchronously, so the
        // activity reads the three entries when it is created.
        app().getSharedPreferences("search_repository", Context.MODE_PRIVATE).edit()
                .putString("histories", "[\"a\",\"b\",\"c\"]").commit();
        SearchActivity activity = start(null);
        assertEquals(Arrays.asList("a", "b", "c"), chips(activity));
        // The per-item delete actions stay hidden until the clear icon is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.searchHistoryDeleteActions).getVisibility());

        views(activity.findViewById(R.id.searchContentContainer), R.id.searchHistoryClear).get(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchHistoryDeleteActions).getVisibility());
        // Delete at index 1 targets "b". The dialog names it, and the chips only change after the
        // positive button is tapped.
        views(activity.findViewById(R.id.searchContentContainer), R.id.searchHistoryDelete).get(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.search_delete_history_message_format, "b"),
                shadowOf(dialog).getMessage().toString());
        assertEquals(Arrays.asList("a", "b", "c"), chips(activity));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("a", "c"), chips(activity));

        // Delete all also asks for confirmation. Afterwards the actions are hidden and the
        // preference key is removed entirely, not set to an empty array.
        activity.findViewById(R.id.searchHistoryDeleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(new ArrayList<String>(), chips(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.searchHistoryDeleteActions).getVisibility());
        assertEquals(null, app().getSharedPreferences("search_repository", Context.MODE_PRIVATE)
                .getString("histories", null));
    }
}
