/*
 * Drives the subway tab of MainActivity under Robolectric against a BackendServer that is started
 * before each test and stopped after it, with ServiceLocator.serverUrl pointing at it in between.
 * The helpers grant location and simulate a GPS fix, open the tab through the bottom navigation,
 * and poll the main looper while the map loader works on its own thread. They also tap station
 * markers at the screen point where the diagram draws them. The tests cover the located city and
 * its line menu, locate, picking and clearing a route, the stop-count route choice, fare bands, a
 * full plan's legs, and the loader's error texts. The static PermissionSet fields are reset before
 * each test so a fix or city from one test does not carry into the next.
 */
package com.fenrizo.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.njxh.gjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.MapMarker;
import unnamed.PermissionSet;
import unnamed.ServiceLocator;
import unnamed.SubwayFragment;
import unnamed.SubwayMapView;

/**
 * The subway tab and its diagram: city from the location, line menu, locate, a route
 * between two stations picked on the map, clearing it, and the loader's error messages. The
 * subway data host is the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SubwayTabTest {

    private BackendServer server;

    @Before
    public void startDataHost() throws Exception {
        server = new BackendServer();
        // The server is started before serverUrl is read from it, so the app's subway requests
        // reach this instance.
        server.start(0);
        ServiceLocator.serverUrl = server.url();
        // Process-wide location state kept by the app between screens.
        PermissionSet.lastLocation = null;
        // Fixed starting values, so every test begins from the same city fields whatever the
        // previous test located.
        PermissionSet.cityName = "合肥";
        PermissionSet.cityCode = "0551";
        PermissionSet.adCode = "340100";
    }

    @After
    public void stopDataHost() {
        // Cleared before the server stops, so later code in the process does not keep requesting a
        // stopped host.
        ServiceLocator.serverUrl = null;
        server.stop();
    }

    /**
     * Grants both location permissions before simulating the fix, so the tab's permission check
     * passes and it can read the location.
     */
    private static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix carries the current time rather than zero.
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled before the fix is simulated.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(fix);
    }

    private static SubwayFragment openSubwayTab() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navSubway);
        // Idling runs the pending fragment transaction; without it findFragmentByTag would not yet
        // find the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return (SubwayFragment) main.getSupportFragmentManager().findFragmentByTag("tab_subway");
    }

    /** The loader works on its own thread: idles the main looper until done, for at most 4 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of a 20 ms sleep plus an idle make the 4 s limit; each idle runs whatever the
        // loader thread posted to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test on timeout instead of returning with the condition still false.
        assertTrue(done.getAsBoolean());
    }

    /** A finger tap on the station's marker, where the diagram draws it. */
    private static void tap(SubwayMapView map, String station) {
        // Looked up by display name; a name missing from the diagram gives null and the next lines
        // throw.
        MapMarker marker = map.stations.get(station);
        // Screen point is view centre plus pan offset plus the marker's distance from the
        // diagram's centre times fitScale×zoom. For example, width 1000, offsetX 0, minX 0, maxX
        // 200, marker x 150 and scale 2 give 500 + (150 − 100) × 2 = 600.
        float scale = map.fitScale * map.zoom;
        float x = map.getWidth() / 2f + map.offsetX + (marker.point.x - (map.minX + map.maxX) / 2f) * scale;
        float y = map.getHeight() / 2f + map.offsetY + (marker.point.y - (map.minY + map.maxY) / 2f) * scale;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 40 ms apart make a single short tap, not a drag or a long
        // press.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap window, so the next tap is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String string(int id, Object... args) {
        // Formats the resource with the given arguments, so assertions follow the app's own
        // strings.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void subwayTabFollowsTheLocatedCityWithItsLinesAndNearestStation() throws Exception {
        // On 大东门 station, Hefei.
        locateAt(31.8627, 117.2972);
        // The tab is opened after the fix exists, so the first load can use the located city.
        SubwayFragment tab = openSubwayTab();
        // A Hefei station on the diagram shows the located city's map has loaded, not the tab's
        // first city.
        waitUntil(() -> tab.subwayMap.routeOverlay.stations.containsKey("合肥火车站"));
        assertEquals("合肥", tab.cityName);

        // The line control opens the menu, one entry per line.
        tab.lineControl.performClick();
        assertEquals(View.VISIBLE, tab.lineMenu.getVisibility());
        assertEquals(5, tab.lineMenu.getChildCount());
        // The diagram holds every line of the menu and every station that search and locate name.
        assertEquals(5, tab.subwayMap.routeOverlay.lines.size());
        assertTrue(tab.subwayMap.routeOverlay.stations.containsKey("安农大"));
        TextView line2 = (TextView) tab.lineMenu.getChildAt(1);
        assertEquals("轨道交通2号线", line2.getText().toString());
        // Picking an entry closes the menu, toasts the full line name and selects the short name
        // "2号线" on the diagram.
        line2.performClick();
        assertEquals(View.GONE, tab.lineMenu.getVisibility());
        assertEquals(string(R.string.subway_line_selected_format, "轨道交通2号线"), ShadowToast.getTextOfLatestToast());
        assertEquals("2号线", tab.subwayMap.routeOverlay.selectedLineName);

        // Idling after the click delivers the locate result and its toast.
        tab.locationControl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.subway_located_station_format, "大东门"), ShadowToast.getTextOfLatestToast());
        // The control is enabled again once locate has finished.
        assertTrue(tab.locationControl.isEnabled());
        // Locate reloads the city's map: the nearest station is focused on the new map, not reset by it.
        SubwayMapView map = tab.subwayMap.routeOverlay;
        // The status view hides when the reload triggered by locate is done.
        waitUntil(() -> tab.subwayMap.statusView.getVisibility() == View.GONE);
        // With zoom 2, this offsetX puts 大东门 at the horizontal centre: in the tap formula x =
        // width/2 + offsetX + (px − centre) × fitScale × 2, which is exactly width/2.
        assertEquals(2f, map.zoom, 0f);
        MapMarker station = map.stations.get("大东门");
        assertEquals(-(station.point.x - (map.minX + map.maxX) / 2f) * map.fitScale * 2f, map.offsetX, 0.01f);
    }

    @Test
    public void twoPickedStationsShowTheRouteUntilCleared() throws Exception {
        locateAt(31.8627, 117.2972);
        SubwayFragment tab = openSubwayTab();
        SubwayMapView map = tab.subwayMap.routeOverlay;
        // Waits for the map before tapping, since tap needs the marker positions.
        waitUntil(() -> map.stations.containsKey("合肥火车站"));

        // The first tap sets the start and the second sets the end.
        tap(map, "合肥火车站");
        tap(map, "三孝口");
        View root = tab.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.subwayRouteHeader).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.subwayRouteSheet).getVisibility());
        assertEquals("合肥火车站", text(root, R.id.subwayRouteHeaderStart));
        assertEquals("三孝口", text(root, R.id.subwayRouteHeaderEnd));
        // The header names the city's metro system.
        assertEquals("合肥地铁", text(root, R.id.subwayRouteHeaderCity));
        // 1号线 to 大东门, then 2号线: four stops, 5.2 km estimated.
        ViewGroup steps = root.findViewById(R.id.subwayRouteSteps);
        // The whole ride shows as one step row that lists both lines.
        assertEquals(1, steps.getChildCount());
        assertEquals("4站 · 合肥火车站 → 三孝口", text(steps.getChildAt(0), R.id.subwaySegmentSummary));
        assertEquals("轨道交通1号线 + 轨道交通2号线", text(steps.getChildAt(0), R.id.subwaySegmentLineName));
        // 4 stops × 1.3 km = 5.2 km, inside the 8 km band, so the estimate is 2 yuan.
        assertEquals("票价约2元", text(root, R.id.subwayRouteTotals));

        // Clearing hides header and sheet, brings back the title, empties the steps and drops the
        // route stations from the diagram.
        root.findViewById(R.id.subwayRouteClear).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.subwayRouteHeader).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.subwayRouteSheet).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.subwayTitle).getVisibility());
        assertEquals(0, steps.getChildCount());
        assertTrue(map.routeStationNames.isEmpty());
    }

    @Test
    public void routeTakesTheFewestStopsNotTheFewestLines() throws Exception {
        // No location permission: the tab keeps its first city, 北京.
        SubwayFragment tab = openSubwayTab();
        SubwayMapView map = tab.subwayMap.routeOverlay;
        // A Beijing station on the diagram shows the first city's map has loaded.
        waitUntil(() -> map.stations.containsKey("西直门"));

        // 4号线 alone is five stops; 2号线 to 复兴门 and 1号线 on is four.
        tap(map, "西直门");
        tap(map, "西单");
        // The first step row of the route sheet.
        View step = ((ViewGroup) tab.requireView().findViewById(R.id.subwayRouteSteps)).getChildAt(0);
        assertEquals("4站 · 西直门 → 西单", text(step, R.id.subwaySegmentSummary));
        // Line names are joined with " + " in the order they are ridden.
        assertEquals("地铁2号线 + 地铁1号线", text(step, R.id.subwaySegmentLineName));
    }

    @Test
    public void fareEstimateFollowsTheDistanceBands() {
        SubwayFragment tab = openSubwayTab();
        // Stops × 1.3 km: 2 yuan up to 8 km, 3 to 14, 4 to 21, 5 to 29, then 1 more per 9 km begun.
        int[][] stopsToFare = {{6, 2}, {7, 3}, {10, 3}, {11, 4}, {16, 4}, {17, 5}, {22, 5}, {23, 6}, {29, 6}, {30, 7}};
        for (int[] c : stopsToFare) {
            // A route with only a stationCount and no raw plan, so the fare comes from stops × 1.3
            // km. For example, 7 stops = 9.1 km gives 3, and 30 stops = 39 km is 10 km past 29 km,
            // which starts two 9 km bands and gives 5 + 2 = 7.
            tab.subwayMap.callback.send("{\"start\":\"A\",\"end\":\"B\",\"lineName\":\"1号线\",\"stationCount\":" + c[0] + "}");
            // The stop count is the assertion message, so a failing case names itself.
            assertEquals(c[0] + " stops", string(R.string.subway_fare_estimated_format, c[1]), tab.routeTotals.getText().toString());
        }
    }

    @Test
    public void planWithDurationDistanceAndLegsShowsEachLeg() {
        SubwayFragment tab = openSubwayTab();
        // One plan with two segments: expensetime is in seconds, allLength in metres and
        // passdepotcount is per segment. Only the second segment has footlength and transfertype.
        tab.subwayMap.callback.send("{\"start\":\"合肥火车站\",\"end\":\"三孝口\",\"raw\":{\"data\":{\"buslist\":[{"
                + "\"spoi\":{\"name\":\"合肥火车站\"},\"epoi\":{\"name\":\"三孝口\"},\"expensetime\":\"1501\",\"allLength\":\"12500\","
                + "\"segmentlist\":[{\"bus_key_name\":\"1号线(合肥火车站--九联圩)\",\"passdepotcount\":\"2\",\"directionName\":\"九联圩\","
                + "\"startname\":\"合肥火车站\",\"endname\":\"大东门\",\"color\":\"D32A2A\"},"
                + "{\"busname\":\"2号线\",\"passdepotcount\":\"2\",\"footlength\":\"120\",\"transfertype\":\"1\","
                + "\"startname\":\"大东门\",\"endname\":\"三孝口\"}]}]}}}");

        // 1501 s rounds up to 26 min; the fare is estimated from 12.5 km.
        assertEquals("约26分钟 · 12.5公里 · 票价约3元", tab.routeTotals.getText().toString());
        // The routeSteps field is the same container that holds subwayRouteSteps in the layout
        // tests above.
        ViewGroup steps = tab.routeSteps;
        assertEquals(2, steps.getChildCount());
        View first = steps.getChildAt(0);
        // passdepotcount 2 shows as 3 stops for the leg.
        assertEquals("3站 · 合肥火车站 → 大东门", text(first, R.id.subwaySegmentSummary));
        // bus_key_name "1号线(合肥火车站--九联圩)" shows as just "1号线", without the bracketed part.
        assertEquals("1号线", text(first, R.id.subwaySegmentLineName));
        // directionName gets the "方向" suffix.
        assertEquals("九联圩方向", text(first, R.id.subwaySegmentDirection));
        // The first leg has no footlength or transfertype, so its transfer line stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.subwaySegmentTransfer).getVisibility());
        View second = steps.getChildAt(1);
        assertEquals("2号线", text(second, R.id.subwaySegmentLineName));
        // Without a directionName the leg shows the generic direction string.
        assertEquals(string(R.string.navigation_plan_direction), text(second, R.id.subwaySegmentDirection));
        // footlength 120 on a transfer leg shows as a walk of 120 m.
        assertEquals("换乘 步行120米", text(second, R.id.subwaySegmentTransfer));
    }

    @Test
    public void mapShowsTheLoadersMessageForAFailedFetchOrACityWithoutMap() throws Exception {
        // The host answers 404 for every subway file.
        ServiceLocator.serverUrl = server.url() + "/offline";
        SubwayFragment tab = openSubwayTab();
        waitUntil(() -> tab.emptyState.getVisibility() == View.VISIBLE);
        assertEquals("地铁数据请求失败（404）", tab.emptyTitle.getText().toString());
        // With no map loaded, the line control is hidden and the diagram is not ready.
        assertEquals(View.GONE, tab.lineControl.getVisibility());
        assertFalse(tab.subwayMap.routeOverlay.ready);

        // 南京 is not in the host's city list.
        ServiceLocator.serverUrl = server.url();
        // Loads a city directly, bypassing location.
        tab.subwayMap.loadSubwayMap("3201", "南京", 0.58f);
        waitUntil(() -> "南京暂无地铁线路图".equals(tab.emptyTitle.getText().toString()));
        assertEquals(View.VISIBLE, tab.emptyState.getVisibility());

        // A load error reported without a message shows the generic failure text.
        tab.subwayMap.callback.sendError(null);
        assertEquals(string(R.string.route_subway_map_load_failed), tab.emptyTitle.getText().toString());
    }
}
