/*
 * Robolectric tests for the navigation tab hosted in MainActivity. setUp writes a fix, a home
 * place and a two-entry destination history into the places store, then reloads PlaceRepository so
 * the tab sees them. openTab builds the activity, selects the navigation item in the bottom bar
 * and fetches the tab fragment by its tag. One test follows a search and pick, which opens the
 * plan screen and records the pick as the active destination and at the head of history. The other
 * clears history, which goes through a confirmation dialog before the stored list is removed.
 */
package com.fenrizo.project.ui.navigation;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.places;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static com.fenrizo.project.ui.ScreenTestSupport.storedName;
import static com.fenrizo.project.ui.ScreenTestSupport.storedNames;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static com.fenrizo.project.ui.ScreenTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrizo.project.MainActivity;
import com.fenrizo.project.ui.ScreenTestSupport;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.njxh.gjdt.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import unnamed.PlaceRepository;

/** The navigation tab (PlaceSearchFragment inside MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class NavigationTabTest {

    /**
     * Kept in a field so a test can read the activity's next started intent after clicking inside
     * the tab.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
        locateAt(31.8206, 117.2272);
        storePlace("home_place", place("h", "奥体中心", "习友路与怀宁路附近", 31.8086, 117.2134));
        // History is written as a JSON array in display order, so 合肥南站 is expected as the first
        // row and 天鹅湖 as the second.
        places().edit().putString("destination_histories", new JSONArray()
                .put(place("a", "合肥南站", "包河区龙川路", 31.7990, 117.2902))
                .put(place("b", "天鹅湖", "政务区", 31.8195, 117.2310)).toString()).commit();
        // The tab reads the store App.onCreate loaded at start-up; load again now that the places are written.
        PlaceRepository.INSTANCE.load(app());
    }

    private View openTab() {
        // Each call builds a fresh MainActivity and stores it in main for later intent checks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navNavigation);
        // Idling after the bottom-bar selection lets pending work, such as adding the tab
        // fragment, run; without it findFragmentByTag may return null and requireView would then
        // fail.
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab_navigation");
        return tab.requireView();
    }

    @Test
    public void showsSavedPlacesAndHistoryAndPickedResultOpensPlan() throws Exception {
        View tab = openTab();
        // Only home_place was stored in setUp, so the common-places row holds one entry.
        assertEquals(Arrays.asList("奥体中心"), texts(tab.findViewById(R.id.placeSearchCommonPlaces), View.NO_ID));
        assertEquals(Arrays.asList("合肥南站", "天鹅湖"), texts(tab, R.id.placeResultTitle));

        EditText input = tab.findViewById(R.id.placeSearchDestinationInput);
        input.setText("万象城");
        // The search is fired through the IME search action, as the keyboard's search key would
        // do; once results show, the common-places scroll is hidden.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.GONE, tab.findViewById(R.id.placeSearchCommonScroll).getVisibility());
        ViewGroup content = tab.findViewById(R.id.placeSearchContent);
        View row = content.getChildAt(0);
        // Sorted by distance from the fix: the 万象城 stop (about 980 m) comes before the mall.
        String picked = ((TextView) row.findViewById(R.id.placeResultTitle)).getText().toString();
        assertEquals("万象城(公交站)", picked);

        // The go button on the row starts navigation; the pick becomes the active destination and
        // is put ahead of the two setUp entries in history.
        row.findViewById(R.id.placeResultGoButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picked, storedName("active_destination"));
        assertEquals(Arrays.asList(picked, "合肥南站", "天鹅湖"), storedNames("destination_histories"));
    }

    @Test
    public void clearHistoryAsksThenClears() {
        View tab = openTab();
        // Clicking clear only opens the dialog: both history rows are still present until the
        // positive button is pressed.
        views(tab, R.id.searchHistoryClear).get(0).performClick();
        assertEquals(2, texts(tab, R.id.placeResultTitle).size());

        // Confirming removes the rows and hides the clear control, and it deletes the
        // destination_histories key outright instead of storing an empty array.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, texts(tab, R.id.placeResultTitle).size());
        assertEquals(View.GONE, tab.findViewById(R.id.searchHistoryClear).getVisibility());
        assertNull(places().getString("destination_histories", null));
    }
}
