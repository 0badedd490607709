/*
 * Robolectric tests for the route plan screen. Each test places a simulated fix, optionally stores
 * an active destination, then builds the activity and reads its views. One test checks that three
 * scheme cards appear, with the first highlighted, and that a tap moves the highlight. The other
 * checks that with no stored destination, and a fix far from the local transit data, a single
 * walking scheme is shown. Card highlighting is judged by the resource id that each card's
 * background drawable was created from, not by how it looks.
 */
package com.fenrizo.project.ui.navigation;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static com.fenrizo.project.ui.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The plan screen (NavigationPlanActivity). */
@RunWith(RobolectricTestRunner.class)
public class NavigationPlanTest {

    @Before
    public void setUp() {
        // Runs before every test; the plan screen reads stored places, so each test writes what it
        // needs only after this reset.
        ScreenTestSupport.resetStores();
    }

    private static NavigationPlanActivity start() {
        NavigationPlanActivity activity = Robolectric.buildActivity(NavigationPlanActivity.class).setup().get();
        // Idling after setup() lets work that the screen posts during start-up run before the
        // tests read its views.
        idle();
        return activity;
    }

    private static int background(View card) {
        // Robolectric's shadow reports the drawable resource the background came from, so the
        // tests can compare it with the selected and plain card drawables.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsThreeSchemesFirstSelectedAndTapSelectsAnother() {
        // The fix is set before start() so the origin field can read as the current position when
        // the screen builds.
        locateAt(31.8175, 117.2290);
        storePlace("active_destination", place("d", "合肥南站", "包河区龙川路", 31.7990, 117.2902));
        NavigationPlanActivity activity = start();

        // The origin shows the current-position label and not coordinates; the destination shows
        // the stored place's name.
        assertEquals("当前位置", ((TextView) activity.findViewById(R.id.navigationPlanOrigin)).getText().toString());
        assertEquals("合肥南站", ((TextView) activity.findViewById(R.id.navigationPlanDestination)).getText().toString());
        ViewGroup cards = activity.findViewById(R.id.navigationPlanSchemes);
        assertEquals(Arrays.asList(app().getString(R.string.navigation_plan_one), app().getString(R.string.navigation_plan_two),
                app().getString(R.string.navigation_plan_three)), texts(cards, R.id.navigationPlanSchemeTitle));
        // The selected and plain drawables are the two backgrounds a card can carry; each list
        // below gives cards 0, 1 and 2 in order.
        int selected = R.drawable.navigation_plan_card_selected_bg;
        int plain = R.drawable.navigation_plan_card_bg;
        assertEquals(Arrays.asList(selected, plain, plain),
                Arrays.asList(background(cards.getChildAt(0)), background(cards.getChildAt(1)), background(cards.getChildAt(2))));

        // Tapping card 1 moves the highlight there and returns card 0 to the plain background, so
        // one card is selected at a time in both checks.
        cards.getChildAt(1).performClick();
        assertEquals(Arrays.asList(plain, selected, plain),
                Arrays.asList(background(cards.getChildAt(0)), background(cards.getChildAt(1)), background(cards.getChildAt(2))));
    }

    @Test
    public void walkOnlySchemeWhenNoTransitServesTheTrip() {
        // Near 光谷 in Wuhan, the default destination; the local transit data covers only Hefei.
        locateAt(30.5100, 114.4000);
        // No active destination was stored, so the screen falls back to 光谷步行街, as the next
        // assertion shows.
        NavigationPlanActivity activity = start();

        assertEquals("光谷步行街", ((TextView) activity.findViewById(R.id.navigationPlanDestination)).getText().toString());
        ViewGroup cards = activity.findViewById(R.id.navigationPlanSchemes);
        // A single card: the walk scheme, whose preference label is the walk route title and whose
        // one step line reads 步行.
        assertEquals(1, cards.getChildCount());
        assertEquals(Arrays.asList(app().getString(R.string.navigation_walk_route_title)),
                texts(cards, R.id.navigationPlanSchemePreference));
        assertEquals(Arrays.asList("步行"), texts(cards, R.id.navigationPlanStepLine));
    }
}
