/*
 * Robolectric tests for the nearby bus lines screen. start builds the activity, idles, then
 * measures and lays out the RecyclerView at a fixed 1080 by 10000 size so its rows are bound and
 * can be read by adapter position. One test uses a fix in Hefei: lines are listed, a no-more
 * footer closes the list, and tapping a row opens line detail for that line name. The other uses a
 * fix at 0, 0 and checks the empty state and its toast.
 */
package com.fenrizo.project.ui.route;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static com.fenrizo.project.ui.ScreenTestSupport.locateAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nearby bus lines (BusInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class BusInfoTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
    }

    private static BusInfoActivity start() {
        BusInfoActivity activity = Robolectric.buildActivity(BusInfoActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.busInfoList);
        // Measuring and laying out by hand gives the list a real size. The 10000 px height leaves
        // room for every row, footer included, to be bound, so findViewHolderForAdapterPosition
        // finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return activity;
    }

    @Test
    public void listsNearbyLinesUntilTheLastPageAndOpensLineDetail() {
        locateAt(31.8190, 117.2305);
        BusInfoActivity activity = start();

        RecyclerView list = activity.findViewById(R.id.busInfoList);
        assertEquals(View.GONE, activity.findViewById(R.id.busInfoState).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The adapter's last item is the footer, so rows counts the line rows and is also the
        // footer's adapter position.
        int rows = list.getAdapter().getItemCount() - 1;
        assertTrue("rows " + rows, rows > 0);
        // Fewer than 20 stops lie within 5 km, so the one page is also the last.
        View footer = list.findViewHolderForAdapterPosition(rows).itemView;
        assertEquals(app().getString(R.string.route_bus_info_no_more),
                ((TextView) footer.findViewById(R.id.busInfoFooter)).getText().toString());

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String line = ((TextView) first.findViewById(R.id.busInfoLine)).getText().toString();
        // Either suffix is accepted, because the nearest line may be a bus line or a metro line.
        assertTrue(line, line.endsWith("路") || line.endsWith("号线"));
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's line name reaches the detail screen as extra_line_name.
        assertEquals(line, next.getStringExtra("extra_line_name"));
    }

    @Test
    public void unusableLocationShowsEmptyStateWithReason() {
        // A fix at 0, 0 is rejected as unusable: the state view replaces the list and a toast
        // gives the reason.
        locateAt(0, 0);
        BusInfoActivity activity = start();

        TextView state = activity.findViewById(R.id.busInfoState);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(app().getString(R.string.route_bus_info_empty), state.getText().toString());
        assertEquals("无法加载公交信息：高德 Key 未配置或当前位置坐标无效", ShadowToast.getTextOfLatestToast());
    }
}
