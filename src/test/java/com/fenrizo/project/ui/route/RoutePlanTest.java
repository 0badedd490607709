/*
 * Drives RoutePlanActivity under Robolectric by clicking its views and reading back three things:
 * the endpoint labels, the places in the shared stores, and the intent of each activity it starts.
 * Before every test, setUp clears the stores and fixes the device location. The first test stores
 * only a destination, swaps the endpoints and checks the mode and auto-plan extras that each card
 * or button sends. The second starts with no destination, opens the pickers, picks a place in
 * PlaceSearchActivity, and checks that the plan screen shows it after resuming.
 */
package com.fenrizo.project.ui.route;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static com.fenrizo.project.ui.ScreenTestSupport.storedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.fenrizo.project.ui.search.SearchNavigationPlanActivity;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Route plan overview (RoutePlanActivity). */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    /**
     * Runs before each test so that places stored by one test cannot leak into the next.
     */
    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
        locateAt(31.8175, 117.2290);
    }

    /**
     * Casts the found view to TextView, so an id naming any other kind of view fails with
     * ClassCastException.
     */
    private static String text(RoutePlanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes each intent it returns, so calls must follow click order, one per
     * started activity. A missing mode extra prints as "null" and a missing auto-plan flag as
     * false. If nothing was started, intent is null and the call fails.
     */
    private static String next(RoutePlanActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + "|" + intent.getStringExtra("extra_mode") + "|"
                + intent.getBooleanExtra("extra_auto_plan", false);
    }

    @Test
    public void swapsEndpointsAndOpensModesAndStart() throws Exception {
        // No origin is stored, so the origin label falls back to the current-location text.
        storePlace("active_destination", place("d", "望湖城", "包河区", 31.8100, 117.2905));
        RoutePlanActivity activity = Robolectric.buildActivity(RoutePlanActivity.class).setup().get();
        idle();
        assertEquals("当前位置", text(activity, R.id.routePlanOrigin));
        assertEquals("望湖城", text(activity, R.id.routePlanDestination));

        // A swap exchanges both labels and writes them back to the stores, so the origin key now
        // holds 望湖城 and the destination key holds the current-location label.
        activity.findViewById(R.id.routePlanSwap).performClick();
        idle();
        assertEquals("望湖城", text(activity, R.id.routePlanOrigin));
        assertEquals("当前位置", text(activity, R.id.routePlanDestination));
        assertEquals("望湖城", storedName("active_route_origin"));
        assertEquals("当前位置", storedName("active_destination"));

        // The three clicks differ only in extras: the bus card sends BUS without auto planning,
        // subway expand sends no mode at all, and bus expand sends BUS with auto planning on.
        String diagram = TransitDiagramActivity.class.getName();
        activity.findViewById(R.id.routePlanBusCard).performClick();
        assertEquals(diagram + "|BUS|false", next(activity));
        activity.findViewById(R.id.routePlanSubwayExpand).performClick();
        assertEquals(diagram + "|null|false", next(activity));
        activity.findViewById(R.id.routePlanBusExpand).performClick();
        assertEquals(diagram + "|BUS|true", next(activity));
        // With a destination present, start goes straight to the navigation plan screen; the
        // second test shows the other branch.
        activity.findViewById(R.id.routePlanStart).performClick();
        assertEquals(SearchNavigationPlanActivity.class.getName() + "|null|false", next(activity));
    }

    @Test
    public void withoutDestinationPickersSetEndpointsAndResumeShowsThem() {
        ActivityController<RoutePlanActivity> controller = Robolectric.buildActivity(RoutePlanActivity.class).setup();
        RoutePlanActivity activity = controller.get();
        idle();
        // With nothing stored, the destination label shows the hint string instead of a place
        // name.
        assertEquals(app().getString(R.string.route_plan_destination_hint), text(activity, R.id.routePlanDestination));

        activity.findViewById(R.id.routePlanOrigin).performClick();
        assertEquals(PlaceSearchActivity.class.getName() + "|route_plan_origin|false", next(activity));
        // Start without a destination opens the destination picker in place of navigation.
        activity.findViewById(R.id.routePlanStart).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("route_plan_destination", pick.getStringExtra("extra_mode"));

        // Pausing first lets the later resume re-read the stored destination, which the final
        // assertion depends on.
        controller.pause();
        PlaceSearchActivity picker = Robolectric.buildActivity(PlaceSearchActivity.class, pick).setup().get();
        EditText input = picker.findViewById(R.id.placeSearchDestinationInput);
        input.setText("万象城");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ViewGroup row = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.placeSearchContent)).getChildAt(0);
        String picked = ((TextView) row.findViewById(R.id.placeResultTitle)).getText().toString();
        // In picker mode a result row hides its go button, and tapping the row only finishes the
        // picker without starting another screen.
        assertEquals(View.GONE, row.findViewById(R.id.placeResultGoButton).getVisibility());
        row.performClick();
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Resuming must refresh the label from the store; without that refresh it would still show
        // the hint.
        controller.resume();
        idle();
        assertEquals(picked, text(activity, R.id.routePlanDestination));
    }
}
