/*
 * Tests SearchNavigationPlanActivity with an origin and destination stored before each test. The
 * first test taps start and checks the walking-navigation parameters recorded by AmapNaviPage;
 * their end point is the boarding station of the recommended plan, not the destination. The second
 * test switches among the three preference tabs and reads the summary texts that each plan
 * produces.
 */
package com.fenrizo.project.ui.search;

import static com.fenrizo.project.ui.ScreenTestSupport.allTexts;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.place;
import static com.fenrizo.project.ui.ScreenTestSupport.storePlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The plan screen behind "navigate" (SearchNavigationPlanActivity): preference tabs and
 * the walking navigation it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkingNavigationTest {

    @Before
    public void setUp() {
        // Clears the stores before storing the fixed endpoints so that the screen sees nothing
        // else.
        ScreenTestSupport.resetStores();
        // From the 天鹅湖 subway station to 合肥南站.
        storePlace("active_route_origin", place("o", "天鹅湖(地铁站)", "政务区", 31.8175, 117.2290));
        storePlace("active_destination", place("d", "合肥南站", "包河区龙川路", 31.7990, 117.2902));
    }

    /**
     * Starts with no intent extras, so the screen takes both endpoints from the stores.
     */
    private static SearchNavigationPlanActivity start() {
        SearchNavigationPlanActivity activity = Robolectric.buildActivity(SearchNavigationPlanActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Every text under the summary view in order, so a test can search it for line names.
     */
    private static List<String> summary(SearchNavigationPlanActivity activity) {
        return allTexts(activity.findViewById(R.id.searchNavSummary));
    }

    @Test
    public void startOpensWalkingNavigationToTheBoardingStation() {
        SearchNavigationPlanActivity activity = start();
        TextView startButton = activity.findViewById(R.id.searchNavStart);
        // Start is enabled because both endpoints are present.
        assertTrue(startButton.isEnabled());

        startButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started screen is identified by the navigation library's class name as a string.
        assertEquals("com.amap.api.navi.AmapRouteActivity", next.getComponent().getClassName());
        AmapNaviParams params = AmapNaviPage.getInstance().getParams();
        assertEquals(AmapNaviType.WALK, params.getNaviType());
        // The walk starts at the stored origin's name.
        assertEquals("天鹅湖(地铁站)", params.getStart().getName());
        // The recommended plan rides line 4 from 天鹅湖, so the walk ends at that station, not at 合肥南站.
        assertEquals("天鹅湖", params.getEnd().getName());
        // The end latitude is the 天鹅湖 station's, matching the stored origin, not 合肥南站's.
        assertEquals(31.8175, params.getEnd().getCoordinate().latitude, 1e-4);
    }

    @Test
    public void tabsPlanWithTheirPreference() {
        SearchNavigationPlanActivity activity = start();
        // Recommended (comfortable): subway first.
        assertTrue(summary(activity).toString(), summary(activity).contains("地铁4号线"));

        // Tapping a tab replans with its preference and moves the selection. idle() lets the new
        // summary render.
        activity.findViewById(R.id.searchNavTabLessWalk).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.searchNavTabLessWalk).isSelected());
        assertFalse(activity.findViewById(R.id.searchNavTabRecommend).isSelected());
        // Least walking: bus 126 stops at both ends.
        assertTrue(summary(activity).toString(), summary(activity).contains("126路"));
        assertFalse(summary(activity).contains("地铁4号线"));

        activity.findViewById(R.id.searchNavTabWalk).performClick();
        idle();
        List<String> walk = summary(activity);
        // The walking tab produces a single summary line beginning with "步行 ".
        assertEquals(1, walk.size());
        assertTrue(walk.toString(), walk.get(0).startsWith("步行 "));
    }
}
