/*
 * Robolectric tests for the line detail screen opened by line name. start builds the intent with
 * createIntent, always passing 北雁湖, an empty string and one fixed coordinate along with the line
 * name, then idles. The tests check the title, the direction label, the station count and first
 * station, the start of the map's last polyline, and that the switch button flips the direction
 * and back. An unknown line name falls back to a sample line with a toast while the requested name
 * stays as the title.
 */
package com.fenrizo.project.ui.route;

import static com.fenrizo.project.ui.ScreenTestSupport.app;
import static com.fenrizo.project.ui.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Polyline;
import com.fenrizo.project.core.map.TransitMapView;
import com.fenrizo.project.ui.ScreenTestSupport;
import com.njxh.gjdt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Line detail (RouteDetailActivity) found by line name, both directions. */
@RunWith(RobolectricTestRunner.class)
public class RouteDetailTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetStores();
    }

    private static RouteDetailActivity start(String line) {
        RouteDetailActivity activity = Robolectric.buildActivity(RouteDetailActivity.class,
                RouteDetailActivity.createIntent(app(), line, "北雁湖", "", 31.8175, 117.2200)).setup().get();
        idle();
        return activity;
    }

    private static String text(RouteDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String firstStation(RouteDetailActivity activity) {
        // Each child of the stations container is a column whose second child holds the station
        // name; line breaks are removed so a name split across lines compares as one string.
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.routeDetailStations)).getChildAt(0);
        return ((TextView) column.getChildAt(1)).getText().toString().replace("\n", "");
    }

    @Test
    public void lineNameShowsBothDirectionsSwitchable() {
        RouteDetailActivity activity = start("110路");
        assertEquals("110路", text(activity, R.id.routeDetailTitle));
        assertEquals("北雁湖 → 合肥南站", text(activity, R.id.routeDetailDirection));
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.routeDetailStations)).getChildCount());
        assertEquals("北雁湖", firstStation(activity));
        // The last polyline on the map begins at latitude 31.8175, the latitude passed to
        // createIntent, within 1e-4 degrees.
        List<Polyline> lines = ((TransitMapView) activity.findViewById(R.id.routeDetailMap)).mapView.getMap().getPolylines();
        assertEquals(31.8175, lines.get(lines.size() - 1).getPoints().get(0).latitude, 1e-4);

        // Switching reverses the label and the station order; a second switch restores the first
        // direction.
        activity.findViewById(R.id.routeDetailSwitchDirection).performClick();
        assertEquals("合肥南站 → 北雁湖", text(activity, R.id.routeDetailDirection));
        assertEquals("合肥南站", firstStation(activity));
        activity.findViewById(R.id.routeDetailSwitchDirection).performClick();
        assertEquals("北雁湖 → 合肥南站", text(activity, R.id.routeDetailDirection));
    }

    @Test
    public void subwayLineNamedWithoutPrefixShowsItsStops() {
        // A subway name given without any prefix still resolves to the line, with its 7 stops.
        RouteDetailActivity activity = start("5号线");
        assertEquals("四泉桥 → 贵阳路", text(activity, R.id.routeDetailDirection));
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.routeDetailStations)).getChildCount());
        activity.findViewById(R.id.routeDetailSwitchDirection).performClick();
        assertEquals("贵阳路 → 四泉桥", text(activity, R.id.routeDetailDirection));
    }

    @Test
    public void unknownLineFallsBackToSampleLineWithNotice() {
        RouteDetailActivity activity = start("999路");
        assertEquals("高德未找到该线路，已使用 mock 线路", ShadowToast.getTextOfLatestToast());
        // The title keeps the requested name even though a sample line is shown.
        assertEquals("999路", text(activity, R.id.routeDetailTitle));
    }
}
