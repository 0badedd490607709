/*
 * Click handler shared by several controls of the route-plan screen, with the action code choosing
 * what it does. 0 closes the screen, 1 swaps origin and destination and plans again, and 2
 * launches walking navigation on the AMap navi page. 3, 4 and 5 select tabs 1 to 3, and any other
 * code selects tab 4. Launch failures are reported with short toasts.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.njxh.gjdt.R;
import com.fenrizo.project.ui.search.SearchNavigationPlanActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final SearchNavigationPlanActivity activity;

    public NavigationClickListener(SearchNavigationPlanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SearchNavigationPlanActivity activity = this.activity;
        switch (action) {
            case 0:
                int defaultTab = SearchNavigationPlanActivity.defaultTab;
                activity.finish();
                return;
            case 1:
                GeoPoint swap = activity.origin;
                activity.origin = activity.destination;
                activity.destination = swap;
                // The repository is given the new destination, the former origin, before the
                // endpoints are redrawn and a new route is requested.
                activity.repository.setActiveDestination(swap);
                activity.showEndpoints();
                activity.requestRoute();
                return;
            case 2:
                // Nothing happens until a route result exists.
                RoutePlan routePlan = activity.routeResult;
                if (routePlan != null) {
                    GeoPoint originPoint = activity.origin;
                    GeoPoint destinationPoint = activity.destination;
                    String originId = originPoint.id;
                    String originName = originPoint.name;
                    double originLat = originPoint.latitude;
                    double originLng = originPoint.longitude;
                    NaviPoint naviPoint;
                    // Picks the navigation target: the first stop passing NaviPoint.isValid among
                    // segments of type 2 or 3, in order, otherwise the destination. Example:
                    // segments of types 1 and 2, where the type-2 stops are an invalid A then a
                    // valid B, give B.
                    findTarget: {
                        if (!routePlan.segments.isEmpty()) {
                            Iterator iterator = routePlan.segments.iterator();
                            segmentLoop: while (true) {
                                if (iterator.hasNext()) {
                                    RouteSegment segment = (RouteSegment) iterator.next();
                                    int kind = segment.type;
                                    if (kind != 2 && kind != 3) {
                                        continue;
                                    }
                                    Iterator iterator1 = segment.stops.iterator();
                                    do {
                                        if (!iterator1.hasNext()) {
                                            // This segment's stops ran out without a valid one, so
                                            // move to the next segment.
                                            continue segmentLoop;
                                        }
                                        LabeledPoint point = (LabeledPoint) iterator1.next();
                                        String label = point.label;
                                        double x = point.x;
                                        double y = point.y;
                                        // The stop's x and y fill the latitude and longitude
                                        // slots, and its label serves as both id and name.
                                        naviPoint = new NaviPoint(x, y, label, label);
                                    } while (!NaviPoint.isValid(naviPoint));
                                } else {
                                    // All segments ran out without a valid stop; the null target
                                    // leads to the destination fallback below.
                                    naviPoint = null;
                                }
                                if (naviPoint != null && NaviPoint.isValid(naviPoint)) {
                                    break findTarget;
                                }
                                break;
                            }
                        }
                        String destinationId = destinationPoint.id;
                        String destinationName = destinationPoint.name;
                        double destinationLat = destinationPoint.latitude;
                        double destinationLng = destinationPoint.longitude;
                        naviPoint = new NaviPoint(destinationLat, destinationLng, destinationId, destinationName);
                    }
                    int code;
                    // The origin needs only non-NaN coordinates, while the target must pass
                    // NaviPoint.isValid; otherwise code 3 is reported.
                    if ((!Double.isNaN(originLat) && !Double.isNaN(originLng) ? 1 : 0) != 0 && NaviPoint.isValid(naviPoint)) {
                        try {
                            // Privacy initialization runs before any navi object is built.
                            PrivacyInitializer.initPrivacy(activity);
                            LatLng originLatLng = new LatLng(originLat, originLng);
                            Poi originPoi = new Poi(originName, originLatLng, originId);
                            // No waypoints, so the route runs straight from origin to target.
                            List waypoints = Collections.EMPTY_LIST;
                            String naviName = naviPoint.name;
                            double naviLat = naviPoint.latitude;
                            double naviLng = naviPoint.longitude;
                            LatLng naviLatLng = new LatLng(naviLat, naviLng);
                            String naviId = naviPoint.id;
                            Poi naviPoi = new Poi(naviName, naviLatLng, naviId);
                            AmapNaviType type = AmapNaviType.WALK;
                            AmapPageType type1 = AmapPageType.NAVI;
                            AmapNaviParams params = new AmapNaviParams(originPoi, waypoints, naviPoi, type, type1);
                            params.setTheme(AmapNaviTheme.WHITE).setNaviMode(1)
                                    .setNeedCalculateRouteWhenPresent(true)
                                    .setNeedDestroyDriveManagerInstanceWhenNaviExit(true)
                                    .setShowExitNaviDialog(true).setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(activity, params, new CallbackWithCode(4));
                            code = 1;
                        } catch (RuntimeException e) {
                            // Only runtime exceptions from setup or the launch are caught; they
                            // map to code 4.
                            code = 4;
                        }
                    } else {
                        code = 3;
                    }
                    // The result code is turned into a message choice: 0 shows nothing, 1 the
                    // missing map key text, 2 the missing coordinate text, and any other value the
                    // generic failure text.
                    int message = StringFormatter.toMessageCode(code);
                    if (message != 0) {
                        if (message != 1) {
                            if (message != 2) {
                                Toast.makeText(activity, R.string.navigation_start_failed, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, R.string.navigation_start_missing_coordinate, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, R.string.map_key_missing, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            case 3:
                defaultTab = SearchNavigationPlanActivity.defaultTab;
                // Tab indexes follow the action codes: action 3 selects tab 1.
                activity.selectTab(1);
                return;
            case 4:
                defaultTab = SearchNavigationPlanActivity.defaultTab;
                activity.selectTab(2);
                return;
            case 5:
                defaultTab = SearchNavigationPlanActivity.defaultTab;
                activity.selectTab(3);
                return;
            default:
                defaultTab = SearchNavigationPlanActivity.defaultTab;
                activity.selectTab(4);
                return;
        }
    }
}
