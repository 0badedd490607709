/*
 * Tests CommonPlacesActivity over what is stored in place_repository. Setup clears the stores and
 * writes a home place and a one-item common_place_records array, whose items wrap a place under
 * "place" next to an id. rows reads the visible row titles, row returns a row's clickable content
 * view, and next returns the intent of the next started activity. The tests cover filled rows
 * opening the plan, empty rows opening the place picker with their slot or record id, add
 * appending an empty record, edit mode deleting only after confirmation, and a lone common_place
 * being moved into a record.
 */
package com.fenrizo.project.ui.navigation;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.places;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static com.fenrizo.project.ui.ScreenTestSupport.storedName;
import static com.fenrizo.project.ui.ScreenTestSupport.storedNames;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static com.fenrizo.project.ui.ScreenTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Common places (CommonPlacesActivity) kept in place_repository. */
@RunWith(RobolectricTestRunner.class)
public class CommonPlacesTest {

    /**
     * Empty-slot labels are read from resources, so the assertions follow the app's strings.
     */
    private String homeEmpty;
    private String companyEmpty;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.resetStores();
        homeEmpty = app().getString(R.string.common_places_home_empty);
        companyEmpty = app().getString(R.string.common_places_company_empty);
        // Home is stored and company is not, so the company row shows its empty label.
        storePlace("home_place", place("h", "奥体中心", "习友路与怀宁路附近", 31.8086, 117.2134));
        places().edit().putString("common_place_records", new JSONArray().put(new JSONObject().put("id", "r1")
                .put("place", place("g", "天鹅湖", "政务区", 31.8195, 117.2310))).toString()).commit();
    }

    private static CommonPlacesActivity start() {
        CommonPlacesActivity activity = Robolectric.buildActivity(CommonPlacesActivity.class).setup().get();
        idle();
        return activity;
    }

    private static List<String> rows(CommonPlacesActivity activity) {
        return texts(activity.findViewById(R.id.commonPlacesList), R.id.commonPlaceTitle);
    }

    private static View row(CommonPlacesActivity activity, int index) {
        return views(activity.findViewById(R.id.commonPlacesList), R.id.commonPlaceContent).get(index);
    }

    private static Intent next(CommonPlacesActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenThePlanOrThePickerAndAddAppendsAnEmptyRecord() throws Exception {
        CommonPlacesActivity activity = start();
        // Rows are ordered home, company, then each record.
        assertEquals(Arrays.asList("奥体中心", companyEmpty, "天鹅湖"), rows(activity));

        // A filled row opens the plan and stores that place as the active destination.
        row(activity, 0).performClick();
        assertEquals(NavigationPlanActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("奥体中心", storedName("active_destination"));

        // The empty company row opens the picker in common_place mode for the COMPANY slot.
        row(activity, 1).performClick();
        Intent pick = next(activity);
        assertEquals(PlaceSearchActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("common_place", pick.getStringExtra("extra_mode"));
        assertEquals("COMPANY", pick.getStringExtra("extra_slot"));

        // Add appends a record with no place: four rows on screen and two items stored.
        activity.findViewById(R.id.commonPlacesAddButton).performClick();
        assertEquals(Arrays.asList("奥体中心", companyEmpty, "天鹅湖", app().getString(R.string.common_places_common_empty)), rows(activity));
        assertEquals(2, new JSONArray(places().getString("common_place_records", "[]")).length());
        row(activity, 3).performClick();
        pick = next(activity);
        assertEquals("common_place", pick.getStringExtra("extra_mode"));
        // The new record's id is passed to the picker, so the picked place can fill that record.
        String newId = new JSONArray(places().getString("common_place_records", "[]")).getJSONObject(1).getString("id");
        assertEquals(newId, pick.getStringExtra("extra_common_record_id"));
    }

    @Test
    public void editSelectsAndDeletesOnlyAfterConfirm() throws Exception {
        CommonPlacesActivity activity = start();
        // Edit mode hides add, shows the edit actions and adds a select control to each of the
        // three rows.
        activity.findViewById(R.id.commonPlacesEdit).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.commonPlacesAddButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commonPlacesEditActions).getVisibility());
        assertEquals(3, views(activity.findViewById(R.id.commonPlacesList), R.id.commonPlaceSelect).size());

        // Cancel leaves edit mode and keeps everything.
        row(activity, 0).performClick();
        // Cancel leaves edit mode, and the row selected just before is not deleted.
        activity.findViewById(R.id.commonPlacesCancelButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commonPlacesAddButton).getVisibility());
        assertEquals(0, views(activity.findViewById(R.id.commonPlacesList), R.id.commonPlaceSelect).size());

        activity.findViewById(R.id.commonPlacesEdit).performClick();
        row(activity, 0).performClick();
        // Selects home and the record; the company row stays unselected.
        row(activity, 2).performClick();
        activity.findViewById(R.id.commonPlacesDeleteButton).performClick();
        // Delete alone changes nothing until the dialog is confirmed.
        assertEquals(Arrays.asList("奥体中心", companyEmpty, "天鹅湖"), rows(activity));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Home falls back to its empty label and the record row is gone; company was already
        // empty.
        assertEquals(Arrays.asList(homeEmpty, companyEmpty), rows(activity));
        // The home_place key is removed, not kept with an empty value.
        assertNull(storedName("home_place"));
        assertEquals(Arrays.asList(), storedNames("common_place_records"));
        // Edit mode ends after the delete.
        assertEquals(View.GONE, activity.findViewById(R.id.commonPlacesEditActions).getVisibility());
    }

    @Test
    public void loneCommonPlaceMovesIntoARecord() throws Exception {
        // Only the single common_place key is stored, with no records array.
        places().edit().remove("common_place_records")
                .putString("common_place", place("c", "包公园", "芜湖路72号", 31.8530, 117.2960).toString()).commit();
        CommonPlacesActivity activity = start();

        // The lone place appears as a record row and is stored as a one-item records array.
        assertEquals(Arrays.asList("奥体中心", companyEmpty, "包公园"), rows(activity));
        assertEquals(Arrays.asList("包公园"), storedNames("common_place_records"));
        // The moved record gets a generated id beginning with "common_".
        assertTrue(new JSONArray(places().getString("common_place_records", "[]")).getJSONObject(0)
                .getString("id").startsWith("common_"));
    }
}
