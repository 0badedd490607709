/*
 * Listens to the AMap navigation engine and keeps the map overlays in step with it: the main
 * route, the backup routes with their comparison bubbles, the car marker, the speed cameras and
 * the traffic progress bars. Engine callbacks update shared state such as the last location, the
 * latest progress info for the main path and per-path progress for the other paths, and then
 * redraw the overlays from that state. View option changes reach the overlays through
 * refreshViewOptions and the small update methods it calls, and showRoute calls the same methods
 * when it builds a fresh main route overlay. The controller registers itself with the engine and
 * with NaviListenerHub when it is built, and destroy must be called to unregister it and release
 * every overlay and the animation thread pool.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.BubbleInfo;
import com.amap.api.navi.model.IndependInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.AmapCameraOverlay;
import com.amap.api.navi.view.BaseRouteOverLay;
import com.amap.api.navi.view.MultiRouteBubble;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NaviUiController implements MyNaviListener {
    /**
     * Created lazily by startCarAnimation and shut down in destroy; once it is non-null,
     * startCarAnimation does nothing, so the car animation task is scheduled at most once per
     * controller.
     */
    public TaskPool scheduler;
    /**
     * Overlay for the engine's current main path. showRoute destroys it and builds a new one
     * whenever the engine returns a different path object, so other references to it go stale
     * after a route change.
     */
    public RouteOverLay mainRouteOverlay;
    /**
     * The path behind mainRouteOverlay. showRoute compares it by reference, so only a new path
     * object triggers a rebuild, not changes inside the same object.
     */
    public AMapNaviPath currentNaviPath;
    /**
     * Last array passed to updateBackupPath, kept only for a reference check so the same array
     * delivered twice does not rebuild the backup overlays.
     */
    public NaviPath[] backupPaths;
    /**
     * Latest progress info for the main path. It is null before the first update and after a
     * successful route calculation; fillBubbleInfo and updateTrafficProgress then fall back to
     * whole-path totals.
     */
    public InnerNaviInfo innerNaviInfo;
    /**
     * Most recent location fix, passed to the main route overlay when its polyline is redrawn and
     * used as the current point for zoom calculation; null until the first fix arrives.
     */
    public AMapNaviLocation lastLocation;
    public LatLng carLatLng;
    /**
     * Not-avoidable restriction carried over from the previous progress update, so it can be
     * handed to the main route overlay once the engine stops reporting it.
     */
    public AMapNotAvoidInfo notAvoidInfo;
    /**
     * Backup route overlays, one per backup path, in the order of the array passed to
     * updateBackupPath; index 0 gets special handling when its independent sections are set.
     */
    public final ArrayList routeOverlays = new ArrayList();
    public float carBearing = 0.0F;
    /**
     * Zoom returned by calcZoomLevel whenever it cannot compute a better one, and the base from
     * which zoomStep is measured.
     */
    public float defaultZoom = 17.0F;
    /**
     * Per-tick zoom change for the animation, set in onInnerNaviInfoUpdate as the gap between the
     * target zoom and defaultZoom divided into 20 parts.
     */
    public float zoomStep = 0.0F;
    public int zoomStepCount = 0;
    /**
     * Step index that last had its turn arrow drawn; -1 forces the next progress update to redraw
     * the arrow.
     */
    public int lastStepIndex = -1;
    /**
     * Navigation start type from onStartNavi; onLocationChange uses the value 2 to pick the road
     * bearing over the GPS bearing.
     */
    public int naviStartType = 1;
    /**
     * Progress info per path id for every path the engine reports, filled by the array form of
     * onInnerNaviInfoUpdate and read by fillBubbleInfo for the backup paths.
     */
    public final HashMap pathInfoMap = new HashMap();
    /**
     * Gates the speed cameras, the turn arrow and the traffic lights together; each is shown only
     * if this and its own option are set.
     */
    public boolean naviArrowVisible = true;
    public boolean mainRouteVisible = true;
    public boolean backupRouteVisible = true;
    public boolean startMarkerVisible = true;
    public boolean footFerryVisible = true;
    public boolean forbiddenVisible = true;
    public boolean trafficLightsVisible = true;
    public boolean routeStartVisible = true;
    public boolean routeEndVisible = true;
    /**
     * Whether arrows are drawn along the main route; showRoute applies it to every new main route
     * overlay.
     */
    public boolean arrowOnRoute = false;
    public final Context appContext;
    public final com.amap.api.col._3nl.ii naviView;
    public final AMap map;
    public final CarOverlay carOverlay;
    public final AmapCameraOverlay cameraOverlay;
    public AMapNavi naviEngine;
    /**
     * Margin of 65dp on every side; its top value sets the target screen height in calcZoomLevel
     * when the car is not placed lower on the screen.
     */
    public Rect padding;
    /**
     * Traffic textures for backup routes, decoded once here and applied to every backup overlay in
     * updateBackupPath, so backup routes share one style whatever the main route options are.
     */
    public final BitmapDescriptor greenTexture;
    public final BitmapDescriptor noTexture;
    public final BitmapDescriptor slowTexture;
    public final BitmapDescriptor jamTexture;
    public final BitmapDescriptor veryJamTexture;
    public final BitmapDescriptor fairwayTexture;

    /**
     * Builds the car overlay by hand, loads the textures and registers the controller as a
     * listener. The view must already hold its map, since both the controller and the car overlay
     * take it from the view here.
     */
    public NaviUiController(Context context, com.amap.api.col._3nl.ii view) {
        // The application context lives as long as the process, so the textures, the engine and
        // the route overlays built from it do not hold on to the view's context.
        this.appContext = context.getApplicationContext();
        this.naviView = view;
        this.map = view.getMap();
        CarOverlay overlay = new CarOverlay();
        overlay.endPoint = null;
        overlay.leaderLine = null;
        overlay.pointList = new ArrayList<>();
        overlay.bearing = 0.0F;
        overlay.leaderLineColor = -1;
        overlay.lockCamera = true;
        overlay.leaderLineVisible = true;
        overlay.enabled = true;
        overlay.sensorMode = true;
        // If the engine or the icons fail to load, the exception is only printed and the car
        // overlay is still assigned, with the failed fields left null.
        try {
            overlay.naviView = view;
            overlay.map = view.getMap();
            Context viewContext = view.getContext();
            overlay.naviEngine = AMapNavi.getInstance(viewContext);
            overlay.fourCornersIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(ViewInflater.getResources(viewContext), R.drawable.amap_navi_direction));
            overlay.carIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(ViewInflater.getResources(viewContext), R.drawable.amap_navi_caricon));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.carOverlay = overlay;
        this.cameraOverlay = new AmapCameraOverlay(context);

        // Registration happens in the constructor, so every controller built must later be passed
        // to destroy or it stays attached to the engine and to the hub list.
        try {
            this.naviEngine = AMapNavi.getInstance(this.appContext);
            this.naviEngine.addAMapNaviListener(this);
            ArrayList listeners = NaviListenerHub.getInstance().naviListeners;
            // The contains check keeps a second registration from adding the controller to the hub
            // list twice, which would make it receive each hub event twice.
            if (!listeners.contains(this)) {
                listeners.add(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same margin in pixels is used on all four sides.
        int margin = NaviUtils.dpToPx(this.appContext, 65);
        this.padding = new Rect(margin, margin, margin, margin);
        Resources resources = ViewInflater.getResources(this.appContext);
        this.greenTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_green_unselected));
        this.noTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_no_unselected));
        this.slowTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_slow_unselected));
        this.jamTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_bad_unselected));
        this.veryJamTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_serious_unselected));
        this.fairwayTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_lbs_custtexture_dott_gray_unselected));
    }

    // Heading in degrees of the segment from the last point of the list to the first one.
    public static float calcBearing(List points) {
        // Fewer than two points, or a null list, gives a bearing of 0.
        if (points != null && points.size() >= 2) {
            NaviLatLng first = (NaviLatLng) points.get(0);
            // The point at the other end of the segment is picked with StringFormatter.fromEnd and
            // offset 1; both points are projected into map coordinates before the angle is taken,
            // so the bearing is measured on the projected plane.
            NaviLatLng last = (NaviLatLng) StringFormatter.fromEnd(points, 1);
            IPoint lastPoint = new IPoint();
            IPoint firstPoint = new IPoint();
            if (first != null) {
                MapProjection.lonlat2Geo(first.getLongitude(), first.getLatitude(), firstPoint);
            }

            if (last != null) {
                MapProjection.lonlat2Geo(last.getLongitude(), last.getLatitude(), lastPoint);
            }

            // dx and dy point from the second picked point back to the first list element.
            double dx = (double) firstPoint.x - (double) lastPoint.x;
            double dy = (double) firstPoint.y - (double) lastPoint.y;
            // 180 divided by this divisor equals acos of the x share of the unit vector, in
            // degrees; for dx = 3, dy = 4 the cosine is 0.6 and the angle is about 53.13 degrees,
            // always within 0 to 180.
            double divisor = 3.141592653589793D / Math.acos(dx / Math.sqrt(Math.pow(dy, 2.0D) + Math.pow(dx, 2.0D)));
            double angle = 180.0D;
            double degrees = 180.0D / divisor;
            // acos cannot tell above from below, so a negative dy gives a negative angle; the
            // plain 180 is left only when dy is 0 and dx is negative, which is the straight-left
            // case.
            if (dy < 0.0D) {
                angle = -degrees;
            } else if (dy != 0.0D || !(dx < 0.0D)) {
                angle = degrees;
            }

            // Negative angles are moved into 0 to 360 and then turned by 90 degrees: dx = 0, dy =
            // 10 gives 90 - 90 = 0; dx = 10, dy = 0 gives -90; dx = -10, dy = 0 gives 90; dx = 0,
            // dy = -10 gives 270 - 90 = 180.
            return (float) ((angle < 0.0D ? 360.0D - Math.abs(angle) : angle) - 90.0D);
        } else {
            return 0.0F;
        }
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    /**
     * Chooses a zoom level for the current step and link of the engine's path. Negative or
     * out-of-range indexes, a missing span result and any exception all fall back to defaultZoom.
     * Only onInnerNaviInfoUpdate calls it, and it clamps the result to 14 to 18.
     */
    public final float calcZoomLevel(NaviLatLng current, int stepIndex, int linkIndex) {
        Context context = this.appContext;
        com.amap.api.col._3nl.ii view = this.naviView;
        try {
            // A negative link index means the position is not on a link yet, so the default zoom
            // is used.
            if (linkIndex < 0) {
                return this.defaultZoom;
            }

            List<AMapNaviStep> steps = this.naviEngine.getNaviPath().getSteps();
            // A step index outside the path's step list skips everything below and falls through
            // to defaultZoom.
            if (stepIndex >= 0 && stepIndex < steps.size()) {
                List<AMapNaviLink> links = steps.get(stepIndex).getLinks();
                if (linkIndex < links.size()) {
                    AMapNaviLink link = links.get(linkIndex);
                    // Road types 6, 3 and 8 always give a fixed zoom of 17, whatever the distance
                    // to the end of the step; a link index past the end of the list skips this
                    // check but still goes on to the calculation below.
                    if (link.getRoadType() == 6 || link.getRoadType() == 3 || link.getRoadType() == 8) {
                        return 17.0F;
                    }
                }

                // The zoom target is the last coordinate of the last link in the step, so the view
                // is fitted to where the current step ends, not to the current link.
                List<NaviLatLng> coords = links.get(links.size() - 1).getCoords();
                NaviLatLng stepEnd = coords.get(coords.size() - 1);
                // In navi mode 0 the map picks the zoom that puts the step end at a given screen
                // height, computed as targetY.
                if (view.getNaviMode() == 0) {
                    int offset = NaviUtils.dpToPx(context, 40);
                    int targetY;
                    // In portrait with the view's s flag set, the target sits at 40% of the view
                    // height plus 90dp; for a height of 2000px that is 800px plus 90dp in pixels.
                    // Otherwise it is the top padding plus 40dp, which is 105dp.
                    if (!view.isOrientationLandscape() && view.s) {
                        targetY = (int) ((double) view.getHeight() * 0.4D) + NaviUtils.dpToPx(context, 50) + offset;
                    } else {
                        targetY = this.padding.top + offset;
                    }

                    return this.map.getProjection().calZoomByTargetPos(new LatLng(stepEnd.getLatitude(), stepEnd.getLongitude()), targetY);
                }

                // In other modes the bounds include the current point, the step end and the step
                // end mirrored through the current point, so the current point is the centre. From
                // (30.00, 120.00) with an end at (30.01, 120.02), the mirror is (29.99, 119.98).
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(NaviUtils.toLatLng(current, true));
                builder.include(NaviUtils.toLatLng(stepEnd, true));
                double latDelta = stepEnd.getLatitude() - current.getLatitude();
                double lngDelta = stepEnd.getLongitude() - current.getLongitude();
                builder.include(new LatLng(current.getLatitude() - latDelta, current.getLongitude() - lngDelta));
                LatLngBounds bounds = builder.build();
                // Asks the map for the zoom that fits the bounds with 35 pixels of padding per
                // side; a null result falls through to defaultZoom.
                Pair zoomPair = this.map.calculateZoomToSpanLevel(35, 35, 35, 35, bounds.southwest, bounds.northeast);
                if (zoomPair != null) {
                    return (Float) zoomPair.first;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return this.defaultZoom;
    }

    /**
     * Feeds the traffic progress bars with the travelled length, the remaining length and the
     * path's traffic statuses. It acts only for engine type 0, and when no path is loaded it does
     * nothing.
     */
    public final void updateTrafficProgress() {
        if (this.naviEngine.getEngineType() == 0) {
            AMapNaviPath path = this.naviEngine.getNaviPath();
            if (path != null) {
                List<AMapTrafficStatus> trafficStatuses = path.getTrafficStatuses();
                int travelledLength;
                // Before any progress info arrives, both the travelled length and the remaining
                // length default to the full path length.
                if (this.innerNaviInfo != null) {
                    travelledLength = this.innerNaviInfo.getTravelRealPathLength();
                } else {
                    travelledLength = path.getAllLength();
                }

                int retainDistance;
                if (this.innerNaviInfo != null) {
                    retainDistance = this.innerNaviInfo.getPathRetainDistance();
                } else {
                    retainDistance = path.getAllLength();
                }

                com.amap.api.col._3nl.ii view = this.naviView;
                // Once the view reports arrival, the remaining distance is forced to 0 so the bars
                // show the route as finished.
                if (view.isArrivedEnd()) {
                    retainDistance = 0;
                }

                // The view's e and f fields are each updated only when present, so either, both or
                // neither may be shown.
                if (view.e != null) {
                    view.e.update(travelledLength, retainDistance, trafficStatuses);
                }

                if (view.f != null) {
                    view.f.update(travelledLength, retainDistance, trafficStatuses);
                }

            }
        }
    }

    /**
     * Makes the backup path whose bubble marker was tapped the engine's main path; a null marker
     * or one that belongs to no backup overlay is ignored.
     */
    public final void switchMainPathByMarker(Marker marker) {
        if (marker != null) {
            Iterator iterator = this.routeOverlays.iterator();
            BaseRouteOverLay overlay;

            // Walks the backup overlays until one owns this marker as its bubble; running out of
            // overlays returns without any action.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                overlay = (BaseRouteOverLay) iterator.next();
            } while (overlay == null || !marker.equals(overlay.getBubbleMarker()));

            // The marker object must hold the path id as a Long; a marker carrying null or another
            // type would throw here.
            long pathId = (Long) marker.getObject();
            ByteCodec.record("AMapNaviView", "action:switchMainPath,pathId:" + pathId);
            // Selecting the new main path makes the engine report a changed path, which in turn
            // rebuilds the overlays through onUpdateNaviPath.
            this.naviEngine.selectMainPathID(pathId);
        }

    }

    /**
     * Same as switchMainPathByMarker, but matches a tapped polyline by its id against each backup
     * overlay's polyline ids and takes the path id from the overlay's own path.
     */
    public final void switchMainPathByPolyline(Polyline polyline) {
        if (polyline != null) {
            Iterator iterator = this.routeOverlays.iterator();
            BaseRouteOverLay overlay;

            do {
                if (!iterator.hasNext()) {
                    return;
                }

                overlay = (BaseRouteOverLay) iterator.next();
            } while (overlay == null || !overlay.getPolylineIdList().contains(polyline.getId()));

            long pathId = overlay.getAMapNaviPath().getPathid();
            ByteCodec.record("AMapNaviView", "action:switchMainPath,pathId:" + pathId);
            this.naviEngine.selectMainPathID(pathId);
        }

    }

    /**
     * Fills a bubble comparing a backup path with the engine's main path. Time is compared in
     * every mode; preview mode adds distance, traffic light count and toll, while navigation mode
     * shows the backup path's main road instead. Any exception, such as a null main path, is
     * printed and leaves the bubble partly filled.
     */
    public final void fillBubbleInfo(BubbleInfo bubbleInfo, AMapNaviPath path, boolean preview) {
        try {
            AMapNaviPath mainPath = this.naviEngine.getNaviPath();
            int pathTime = path.getAllTime();
            int mainTime = mainPath.getAllTime();
            int pathLength = path.getAllLength();
            int mainLength = mainPath.getAllLength();
            // Remaining time and distance from per-path progress replace the whole-path totals
            // when available, so the comparison reflects what is left to drive rather than the
            // full routes.
            InnerNaviInfo pathInfo = (InnerNaviInfo) this.pathInfoMap.get(path.getPathid());
            if (pathInfo != null) {
                pathTime = pathInfo.getPathRetainTime();
                pathLength = pathInfo.getPathRetainDistance();
            }

            if (this.innerNaviInfo != null) {
                mainTime = this.innerNaviInfo.getPathRetainTime();
                mainLength = this.innerNaviInfo.getPathRetainDistance();
            }

            StringBuilder timeText = new StringBuilder();
            // A path with 1200s remaining against 1500s on the main path is marked fast and its
            // text gets the faster label with formatTime(300); equal times count as fast with the
            // similar-time label.
            if (pathTime < mainTime) {
                bubbleInfo.setFast(true);
                timeText.append("快");
                timeText.append(NaviUtils.formatTime(mainTime - pathTime));
            } else if (pathTime > mainTime) {
                bubbleInfo.setFast(false);
                timeText.append("慢");
                timeText.append(NaviUtils.formatTime(pathTime - mainTime));
            } else {
                bubbleInfo.setFast(true);
                timeText.append("用时接近");
            }

            bubbleInfo.setTimeInfo(timeText.toString());
            StringBuilder detailText = new StringBuilder();
            // Preview compares remaining distances in the same way, with a less, more or similar
            // label; in navigation mode the detail is the via label plus the path's main road, or
            // empty when it has none.
            if (preview) {
                if (pathLength < mainLength) {
                    detailText.append("少");
                    detailText.append(NaviUtils.formatDistance(mainLength - pathLength));
                } else if (pathLength > mainLength) {
                    detailText.append("多");
                    detailText.append(NaviUtils.formatDistance(pathLength - mainLength));
                } else {
                    detailText.append("距离接近");
                }
            } else if (!TextUtils.isEmpty(path.getMainRoadInfo())) {
                detailText.append("途经");
                detailText.append(path.getMainRoadInfo());
            }

            bubbleInfo.setDetailInfo(detailText.toString());
            // Traffic light counts come from the full light lists, not the remaining part; 5
            // lights against 8 on the main path gives the fewer label with 3 and the counter word.
            if (preview) {
                int pathLights = path.getLightList().size();
                int mainLights = mainPath.getLightList().size();
                StringBuilder trafficText = new StringBuilder();
                if (pathLights < mainLights) {
                    trafficText.append("少");
                    pathLights = mainLights - pathLights;
                    trafficText.append(pathLights);
                    trafficText.append("个");
                } else if (pathLights > mainLights) {
                    trafficText.append("多");
                    pathLights -= mainLights;
                    trafficText.append(pathLights);
                    trafficText.append("个");
                } else {
                    trafficText.append("相同");
                }

                bubbleInfo.setTrafficInfo(trafficText.toString());
                // The toll flag is only ever set to true here, never cleared, so a reused bubble
                // keeps it.
                if (path.getTollCost() > 0) {
                    bubbleInfo.setToll(true);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the marker flags so showRoute can apply them to each new main route overlay, then
     * applies them to the current overlay if there is one.
     */
    public final void applyMarkerVisibility(boolean startVisible, boolean footFerry, boolean forbidden, boolean routeStart, boolean routeEnd) {
        this.startMarkerVisible = startVisible;
        this.footFerryVisible = footFerry;
        this.forbiddenVisible = forbidden;
        this.routeStartVisible = routeStart;
        this.routeEndVisible = routeEnd;
        if (this.mainRouteOverlay != null) {
            // Start, end and via markers all follow the single startVisible flag.
            this.mainRouteOverlay.showStartMarker(startVisible);
            this.mainRouteOverlay.showEndMarker(startVisible);
            this.mainRouteOverlay.showViaMarker(startVisible);
            this.mainRouteOverlay.showRouteStart(routeStart);
            this.mainRouteOverlay.showRouteEnd(routeEnd);
            this.mainRouteOverlay.showFootFerryMarker(footFerry);
            this.mainRouteOverlay.showForbiddenMarker(forbidden);
        }

    }

    /**
     * Rebuilds the main route overlay when the engine's path object has changed and reapplies
     * every display setting to it. When drawCar is set, or the engine type is not 0, it also puts
     * the car at the route start facing the second route point.
     */
    public final void showRoute(boolean drawCar) {
        AMapNaviPath path = this.naviEngine.getNaviPath();
        // A null path or the same path object leaves everything as is, so calling this repeatedly
        // is cheap.
        if (path != null && path != this.currentNaviPath) {
            this.currentNaviPath = path;
            if (this.mainRouteOverlay != null) {
                // The old overlay is destroyed before the new one is made, so its polylines and
                // markers leave the map.
                this.mainRouteOverlay.destroy();
            }

            this.mainRouteOverlay = new RouteOverLay(this.map, path, this.appContext);
            // A new overlay starts with its own defaults, so the stored flags, arrow setting and
            // view options are applied again in this block.
            this.applyMarkerVisibility(this.startMarkerVisible, this.footFerryVisible, this.forbiddenVisible, this.routeStartVisible, this.routeEndVisible);
            boolean showArrow = this.arrowOnRoute;
            try {
                this.arrowOnRoute = showArrow;
                if (this.mainRouteOverlay != null) {
                    this.mainRouteOverlay.setArrowOnRoute(showArrow);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger2.logError("BaseNaviUIController", "showArrowOnRoute", e);
            }
            this.updateTrafficLightVisibility();
            this.updatePassRouteVisibility();
            this.updateStartBitmap();
            this.updateEndBitmap();
            this.updateWayBitmap();
            this.updateRouteOverlayOptions();
            this.updateNaviArrowVisibility();
            this.setMainRouteVisible(this.mainRouteVisible);
            // With auto overview enabled, each new route switches the map to show mode 2, which
            // drawRouteBubbles treats as preview.
            if (this.naviView.getViewOptions().isAutoDisplayOverview()) {
                this.naviView.updateMapShowMode(2);
            }

            // The car overlay keeps the destination point.
            LatLng endPoint = NaviUtils.toLatLng(path.getEndPoint(), true);
            CarOverlay overlay = this.carOverlay;
            overlay.endPoint = endPoint;

            if (this.naviEngine.getEngineType() != 0 || drawCar) {
                try {
                    AMapNaviPath currentPath = this.naviEngine.getNaviPath();
                    if (currentPath != null) {
                        LatLng startPoint;
                        // The start point is used only when the path has both a start and an end
                        // point.
                        if (currentPath.getStartPoint() != null && currentPath.getEndPoint() != null) {
                            startPoint = NaviUtils.toLatLng(currentPath.getStartPoint(), true);
                        } else {
                            startPoint = null;
                        }

                        if (startPoint != null) {
                            // The heading points from the start toward the second coordinate; a
                            // path with fewer than two coordinates throws here, and the exception
                            // is caught and logged below.
                            float bearing = NaviUtils.calcBearing(startPoint, NaviUtils.toLatLng((NaviLatLng) currentPath.getCoordList().get(1), true));
                            this.carLatLng = startPoint;
                            this.carBearing = bearing;
                            overlay.updatePosition(startPoint, bearing);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger2.logError("BaseNaviUIController", "drawCarOverlay", e);
                }
            }
        }

    }

    @Override
    public final void hideCross() {
        this.naviView.h();
    }

    @Override
    public final void hideLaneInfo() {
        try {
            AbstractNaviView view = this.naviView;
            if (view != null) {
                view.hideLaneInfo();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "hideLaneInfo", e);
        }

    }

    @Override
    public final void hideModeCross() {
        this.naviView.i();
    }

    /**
     * Turns the camera north-up around the car when the car overlay is locking the camera and
     * already has a location marker; otherwise it does nothing.
     */
    public final void openNorthUpMode() {
        try {
            CarOverlay overlay = this.carOverlay;
            if (overlay != null && overlay.lockCamera && overlay.locationMarker != null) {
                // The camera keeps the marker position and the zoom from the view's g(), with tilt
                // 0 and bearing 0.
                CameraPosition position = new CameraPosition(overlay.locationMarker.getPosition(), overlay.naviView.g(), 0.0F, 0.0F);
                overlay.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                // With the map fixed to north, the car icon alone is turned, by 360 minus the car
                // bearing, so it still shows the direction of travel.
                overlay.carMarker.setRotateAngle(360.0F - overlay.bearing);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "openNorthUpMode", e);
        }

    }

    /**
     * Unregisters from the engine and the hub first so no callback reaches overlays that are being
     * destroyed, then destroys the main, backup, car and camera overlays and shuts the animation
     * pool down. All of this runs in one try block, so an exception stops the remaining steps.
     */
    public final void destroy() {
        try {
            this.naviEngine.removeAMapNaviListener(this);
            NaviListenerHub.getInstance().naviListeners.remove(this);
            if (this.mainRouteOverlay != null) {
                this.mainRouteOverlay.destroy();
            }

            Iterator iterator = this.routeOverlays.iterator();

            while (iterator.hasNext()) {
                ((BaseRouteOverLay) iterator.next()).destroy();
            }

            if (this.carOverlay != null) {
                this.carOverlay.destroy();
            }

            if (this.cameraOverlay != null) {
                this.cameraOverlay.destroy();
            }

            if (this.scheduler != null) {
                this.scheduler.shutdown();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "destroy", e);
        }

    }

    /**
     * Draws a comparison bubble for each backup overlay, but only while both the main and the
     * backup routes are shown. It is synchronized because it can be reached from
     * setBackUpRouteVisible during option changes and backup path updates.
     */
    public final synchronized void drawRouteBubbles() {
        if (this.mainRouteVisible && this.backupRouteVisible) {
            boolean preview;
            // Show mode 2 is treated as preview, which selects the richer bubble text in
            // fillBubbleInfo.
            if (this.naviView.getMapShowMode() == 2) {
                preview = true;
            } else {
                preview = false;
            }

            Iterator iterator = this.routeOverlays.iterator();

            while (iterator.hasNext()) {
                BaseRouteOverLay overlay = (BaseRouteOverLay) iterator.next();
                // The overlay decides the bubble position from the view size; a null result means
                // no bubble for that route.
                BubbleInfo bubbleInfo = overlay.getBubbleInfo(this.naviView.getWidth(), this.naviView.getHeight());
                if (bubbleInfo != null) {
                    this.fillBubbleInfo(bubbleInfo, overlay.getAMapNaviPath(), preview);
                    MultiRouteBubble bubble = new MultiRouteBubble(this.appContext);
                    if (preview) {
                        // The bubble takes a slow flag, so the fast flag from fillBubbleInfo is
                        // negated.
                        bubble.setPreviewStateInfo(bubbleInfo.getBubblePositionScreen(), !bubbleInfo.isFast(), bubbleInfo.getTimeInfo(), bubbleInfo.isToll(), bubbleInfo.getDetailInfo(), bubbleInfo.getTrafficInfo());
                    } else {
                        bubble.setNaviStateInfo(bubbleInfo.getBubblePositionScreen(), !bubbleInfo.isFast(), bubbleInfo.getTimeInfo(), bubbleInfo.getDetailInfo());
                    }

                    // The bubble view is rendered into a bitmap and drawn as a marker at the
                    // bubble position, anchored where the bubble view says.
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(bubble);
                    LatLng bubblePosition = bubbleInfo.getBubblePosition();
                    float[] anchor = bubble.anchor;
                    overlay.drawBubbleMarker(bubblePosition, anchor[0], anchor[1], descriptor);
                }
            }

        }
    }

    /**
     * Copies the view options onto the overlays: route visibility, leader line colour, camera
     * visibility, route options, arrow, passed-route graying, start, end and via icons, monitor
     * icon, car icon and four-corners icon. Each icon is changed only when the options supply one,
     * so a null bitmap keeps the current icon.
     */
    public final void refreshViewOptions() {
        AbstractNaviView view = this.naviView;
        boolean autoDrawRoute = view.getViewOptions().isAutoDrawRoute();
        // The main route is toggled only when the option differs from the stored flag, and the
        // backup routes follow because they are shown only together with the main route.
        if (this.mainRouteVisible != autoDrawRoute) {
            this.mainRouteVisible = autoDrawRoute;
            this.setMainRouteVisible(autoDrawRoute);
            this.setBackUpRouteVisible(this.mainRouteVisible && this.backupRouteVisible);
            this.updateCameraVisibility();
        }

        boolean drawBackUpOverlay = view.getViewOptions().isDrawBackUpOverlay();
        // Backup routes are shown only when both the main route and the backup option are on.
        if (this.backupRouteVisible != drawBackUpOverlay) {
            this.backupRouteVisible = drawBackUpOverlay;
            this.setBackUpRouteVisible(this.mainRouteVisible && drawBackUpOverlay);
        }

        // The leader line colour is stored even when no leader line exists yet.
        CarOverlay overlay = this.carOverlay;
        if (overlay != null) {
            try {
                int leaderLineColor = view.getViewOptions().getLeaderLineColor();
                overlay.leaderLineColor = leaderLineColor;
                Polyline leaderLine = overlay.leaderLine;
                if (leaderLine != null) {
                    // -1 means no leader line
                    if (leaderLineColor == -1) {
                        leaderLine.setVisible(false);
                    } else {
                        leaderLine.setVisible(overlay.leaderLineVisible);
                        overlay.leaderLine.setColor(leaderLineColor);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger2.logError("BaseNaviUIController", "updateLeaderLineColor", e);
            }
        }

        // These updates run on every call, not only when a flag changed.
        this.updateCameraVisibility();
        this.updateRouteOverlayOptions();
        this.updateNaviArrowVisibility();
        this.updatePassRouteVisibility();
        this.updateStartBitmap();
        this.updateEndBitmap();
        this.updateWayBitmap();

        try {
            Bitmap monitorMarker = view.getViewOptions().getMonitorMarker();
            if (monitorMarker != null) {
                AmapCameraOverlay overlayOfCameras = this.cameraOverlay;
                if (overlayOfCameras != null) {
                    overlayOfCameras.setCameraBitmap(monitorMarker);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "setMonitorBitmap", e);
        }

        try {
            // The new car icon replaces the car marker icon and also the location marker icon, and
            // is kept for markers created later.
            Bitmap carBitmap = view.getViewOptions().getCarBitmap();
            if (carBitmap != null && overlay != null) {
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(carBitmap);
                overlay.carIcon = descriptor;
                Marker carMarker = overlay.carMarker;
                if (carMarker != null && descriptor != null) {
                    carMarker.setIcon(descriptor);
                }

                Marker locationMarker = overlay.locationMarker;
                if (locationMarker != null) {
                    BitmapDescriptor carIcon = overlay.carIcon;
                    if (carIcon != null) {
                        locationMarker.setIcon(carIcon);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateCarBitmap", e);
        }

        try {
            // The four-corners icon is stored on the car overlay and applied to its marker if that
            // marker exists.
            Bitmap fourCornersBitmap = view.getViewOptions().getFourCornersBitmap();
            if (fourCornersBitmap != null && overlay != null) {
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(fourCornersBitmap);
                overlay.fourCornersIcon = descriptor;
                Marker fourCornersMarker = overlay.fourCornersMarker;
                if (fourCornersMarker != null && descriptor != null) {
                    fourCornersMarker.setIcon(descriptor);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateFourCornersBitmap", e);
        }
    }

    /**
     * Shows or hides the main route overlay and adds or removes it from the map; with no overlay
     * yet it does nothing.
     */
    public final void setMainRouteVisible(boolean visible) {
        try {
            if (this.mainRouteOverlay == null) {
                return;
            }

            this.mainRouteOverlay.setRouteOverlayVisible(visible);
            if (visible) {
                this.mainRouteOverlay.addToMap();
                // Redraws the polyline from the last location so the passed part matches where the
                // car is; before the first fix that location is null.
                this.mainRouteOverlay.updatePolyline(this.lastLocation);
            } else {
                this.mainRouteOverlay.removeFromMap();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "setMainRouteVisible", e);
        }
    }

    /**
     * Shows or hides every backup overlay and redraws the bubbles when showing them; since
     * drawRouteBubbles checks both flags itself, showing while a flag is off draws routes without
     * bubbles.
     */
    public final void setBackUpRouteVisible(boolean visible) {
        try {
            Iterator iterator = this.routeOverlays.iterator();

            while (iterator.hasNext()) {
                BaseRouteOverLay overlay = (BaseRouteOverLay) iterator.next();
                overlay.setRouteOverlayVisible(visible);
                if (visible) {
                    overlay.addToMap();
                } else {
                    overlay.removeFromMap();
                }
            }

            if (visible) {
                this.drawRouteBubbles();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "setBackUpRouteVisible", e);
        }

    }

    @Override
    public final void notifyParallelRoad(int type) {
    }

    /**
     * Starts the car animation the first time it is called: builds a daemon pool thread named for
     * the car overlay and schedules the task every 100 ms with no initial delay. The pool is
     * stored even if its executor could not be built, and later calls then return at the null
     * check.
     */
    public final void startCarAnimation() {
        try {
            if (this.scheduler == null) {
                ExecutorBuilder builder = new ExecutorBuilder();
                builder.threadName = "caroverlay-schedule-pool";
                builder.daemon = Boolean.TRUE;
                PoolConfig threadFactory = builder.build();
                TaskPool pool = new TaskPool();
                // allowCoreThreadTimeOut lets idle pool threads end instead of living for the
                // lifetime of the controller.
                try {
                    (pool.executor = new ScheduledThreadPoolExecutor(threadFactory.corePoolSize, threadFactory)).allowCoreThreadTimeOut(true);
                } catch (Throwable e) {
                    ErrorLogger2.logError("TPool", "ThreadPool", e);
                    e.printStackTrace();
                }
                this.scheduler = pool;
                // The task gets a reference to this controller.
                ManagedTask task = new CarAnimationTask(3, this);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The pool's own task check, the executor state and a rejected schedule each stop
                // the task from being added.
                if (!pool.containsTask(task)) {
                    ThreadPoolExecutor executor = pool.executor;
                    if (executor != null && !executor.isShutdown()) {
                        task.listener = pool.listener;
                        ScheduledFuture future;
                        try {
                            // scheduleAtFixedRate keeps a 100 ms period between starts even if one
                            // run is late.
                            future = ((ScheduledThreadPoolExecutor) pool.executor).scheduleAtFixedRate(task, 0L, 100L, unit);
                            if (future == null) {
                                return;
                            }
                        } catch (RejectedExecutionException e) {
                            ErrorLogger2.logError("TPool", "addTask", e);
                            return;
                        }
                        // The pool keeps the task with its future so the pool knows it is present.
                        pool.putTask(task, future);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Arrival and the end of emulated navigation both reach the main route overlay's arrival
     * handling.
     */
    @Override
    public final void onArriveDestination() {
        if (this.mainRouteOverlay != null) {
            this.mainRouteOverlay.onArriveDestination();
        }

    }

    @Override
    public final void onArrivedWayPoint(int index) {
    }

    @Override
    public final void onCalculateRouteFailure(int errorCode) {
    }

    /**
     * A new route clears the main path progress and resets the arrow step so the next progress
     * update redraws the arrow, and removes all speed cameras from the old route.
     */
    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        try {
            this.innerNaviInfo = null;
            this.lastStepIndex = -1;
            if (this.cameraOverlay != null) {
                this.cameraOverlay.removeAllCamera();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "onCalculateRouteSuccess()", e);
        }

    }

    @Override
    public final void onEndEmulatorNavi() {
        if (this.mainRouteOverlay != null) {
            this.mainRouteOverlay.onArriveDestination();
        }

    }

    @Override
    public final void onGetNavigationText(int type, String text) {
    }

    @Override
    public final void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public final void onGpsSignalWeak(boolean weak) {
    }

    @Override
    public final void onInitNaviFailure() {
    }

    @Override
    public final void onInitNaviSuccess() {
    }

    /**
     * Main entry for main-path progress: stores the info, updates traffic progress or the route
     * bearing, redraws the turn arrow on a new step, sets up the zoom animation and tracks the
     * not-avoidable restriction.
     */
    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo info) {
        try {
            // The info is stored before the null check, so a null update clears the stored
            // progress.
            this.innerNaviInfo = info;
            if (info == null) {
                return;
            }

            AMapNavi engine = this.naviEngine;
            if (engine == null) {
                return;
            }

            com.amap.api.col._3nl.ii view = this.naviView;
            if (view == null) {
                return;
            }

            // Engine type 0 refreshes the traffic bars; otherwise, in navi mode 0 with navi type
            // 1, the car overlay gets the bearing of the current link from calcBearing.
            if (engine.getEngineType() == 0) {
                this.updateTrafficProgress();
            } else if (view.getNaviMode() == 0 && engine.getNaviType() == 1) {
                AMapNaviStep step = (AMapNaviStep) engine.getNaviPath().getSteps().get(info.getCurStep());
                this.carOverlay.routeBearing = calcBearing(((AMapNaviLink) step.getLinks().get(info.getCurLink())).getCoords());
            }

            if (this.mainRouteVisible) {
                try {
                    // The arrow is redrawn only when the step index changes, not on every progress
                    // update within a step.
                    if (this.lastStepIndex != info.getCurStep()) {
                        this.lastStepIndex = info.getCurStep();
                        if (this.mainRouteOverlay != null) {
                            this.mainRouteOverlay.drawArrow(this.mainRouteOverlay.getArrowPoints(info.getCurStep()));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger2.logError("BaseNaviUIController", "drawArrow(NaviInfo naviInfo)", e);
                }
            }

            // Without a location fix, the target zoom is the view's g() instead of the calculated
            // level.
            if (view.getViewOptions().isAutoChangeZoom()) {
                float zoom;
                if (this.lastLocation != null) {
                    zoom = this.calcZoomLevel(this.lastLocation.getCoord(), info.getCurStep(), info.getCurLink());
                } else {
                    zoom = view.g();
                }

                // The target zoom is kept between 14 and 18.
                if (zoom < 14.0F) {
                    zoom = 14.0F;
                } else if (zoom > 18.0F) {
                    zoom = 18.0F;
                }

                // the camera reaches the target zoom in 20 animation steps
                try {
                    // A target of 15 against a default of 17 gives a step of -0.1; a non-zero step
                    // resets the counter, and a zero step leaves the counter as is.
                    this.zoomStep = (zoom - this.defaultZoom) / 20.0F;
                    if (this.zoomStep != 0.0F) {
                        this.zoomStepCount = 0;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Starting the animation is a no-op after the first call, so this only ensures the
                // task runs.
                this.startCarAnimation();
            }

            // When the update carries no restriction, or one with both types 0, the stored
            // restriction from the previous update goes to the overlay and is then cleared. A
            // restriction in update 1 followed by none in update 2 hands the update 1 restriction
            // over in update 2; a third empty update hands over null.
            AMapNotAvoidInfo avoidInfo = info.getNotAvoidInfo();
            if (avoidInfo == null || avoidInfo.forbidType == 0 && avoidInfo.type == 0) {
                if (this.mainRouteOverlay != null) {
                    this.mainRouteOverlay.handlePassLimitAndForbidden(this.notAvoidInfo);
                }

                this.notAvoidInfo = null;
            } else {
                this.notAvoidInfo = avoidInfo;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "onInnerNaviInfoUpdate()", e);
        }

    }

    /**
     * Moves the car to each new fix and redraws the main route's passed part; a null location is
     * ignored and exceptions are only printed.
     */
    @Override
    public final void onLocationChange(AMapNaviLocation location) {
        if (location != null) {
            try {
                this.lastLocation = location;
                this.carLatLng = NaviUtils.toLatLng(location.getCoord(), true);
                // The road bearing is used only when the engine type is not 0 and either the
                // sensor option is off or navigation started with type 2; all other cases use the
                // GPS bearing.
                if (this.naviEngine.getEngineType() != 0 && (!this.naviView.getViewOptions().isSensorEnable() || 2 == this.naviStartType)) {
                    this.carBearing = location.getRoadBearing();
                } else {
                    this.carBearing = location.getBearing();
                }

                this.carOverlay.updatePosition(this.carLatLng, this.carBearing);

                if (this.mainRouteOverlay != null) {
                    this.mainRouteOverlay.updatePolyline(location);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onNaviInfoUpdate(NaviInfo info) {
    }

    @Override
    public final void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public final void onPlayRing(int type) {
    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public final void onReCalculateRouteForYaw() {
    }

    @Override
    public final void onSelectRouteId(int routeId) {
    }

    @Override
    public final void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    /**
     * Stores the start type for onLocationChange and turns the car overlay's sensor mode on only
     * for an engine type other than 0, start type 1 and the sensor option enabled.
     */
    @Override
    public final void onStartNavi(int type) {
        try {
            this.naviStartType = type;
            int engineType = this.naviEngine.getEngineType();
            CarOverlay overlay = this.carOverlay;
            if (engineType != 0 && 1 == type && this.naviView.getViewOptions().isSensorEnable()) {
                overlay.sensorMode = true;
            } else {
                overlay.sensorMode = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "onStartNavi()", e);
        }

    }

    @Override
    public final void onStopNavi() {
    }

    @Override
    public final void onSuggestChangePath(long oldPathId, long newPathId, int reason, String message) {
    }

    /**
     * On new traffic data, refreshes the bars and gives the path to the main route overlay again
     * so its colours follow the statuses; no path or an empty status list does nothing.
     */
    @Override
    public final void onTrafficStatusUpdate() {
        try {
            AMapNaviPath path = this.naviEngine.getNaviPath();
            if (path != null) {
                List<AMapTrafficStatus> trafficStatuses = path.getTrafficStatuses();
                if (trafficStatuses != null && !trafficStatuses.isEmpty()) {
                    this.updateTrafficProgress();
                    if (this.mainRouteOverlay != null) {
                        // The overlay is added back and redrawn from the last location after the
                        // path is set, so the new colours appear at once.
                        this.mainRouteOverlay.setAMapNaviPath(path);
                        this.mainRouteOverlay.addToMap();
                        this.mainRouteOverlay.updatePolyline(this.lastLocation);
                    }

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "onTrafficStatusUpdate", e);
        }

    }

    @Override
    public final void onUpdateGpsSignalStrength(int strength) {
    }

    /**
     * On a path change, refreshes the bars, rebuilds the main overlay if the path object changed
     * and resets the arrow step so the new overlay gets its arrow on the next progress update.
     */
    @Override
    public final void onUpdateNaviPath() {
        try {
            if (this.naviEngine.getNaviPath() == null) {
                return;
            }

            this.updateTrafficProgress();
            this.showRoute(false);
            this.lastStepIndex = -1;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "refreshRoute", e);
        }

    }

    @Override
    public final void onUpdateTmcStatus(NaviCongestionInfo info) {
    }

    /**
     * Speed cameras are shown only when the main route, the arrow flag and the route option for
     * cameras are all on.
     */
    public final void updateCameraVisibility() {
        try {
            if (this.cameraOverlay != null) {
                this.cameraOverlay.setAllCameraVisible(this.mainRouteVisible && this.naviArrowVisible && this.naviView.getViewOptions().getRouteOverlayOptions().isShowCameOnRoute());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateCameraBubbleVisibility", e);
        }

    }

    /**
     * The turn arrow needs both the controller flag and the view option.
     */
    public final void updateNaviArrowVisibility() {
        try {
            if (this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setNaviArrowVisible(this.naviArrowVisible && this.naviView.getViewOptions().isNaviArrowVisible());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateNaviArrowVisibility", e);
        }

    }

    /**
     * Traffic lights are hidden in show mode 2 and otherwise follow both flags.
     */
    public final void updateTrafficLightVisibility() {
        try {
            int mapShowMode = this.naviView.getMapShowMode();
            if (this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setLightsVisible(this.naviArrowVisible && this.trafficLightsVisible && mapShowMode != 2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateTrafficLightVisibility", e);
        }

    }

    /**
     * Hands the view's route options to the main overlay as they are.
     */
    public final void updateRouteOverlayOptions() {
        try {
            if (this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setRouteOverlayOptions(this.naviView.getViewOptions().getRouteOverlayOptions());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateRouteOverlayOptions", e);
        }

    }

    @Override
    public final void showCross(AMapNaviCross cross) {
        this.naviView.d(cross);
    }

    @Override
    public final void showLaneInfo(AMapLaneInfo info) {
        try {
            AbstractNaviView view = this.naviView;
            if (view != null) {
                view.showLaneInfo(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "setMonitorBitmap", e);
        }

    }

    @Override
    public final void showModeCross(AMapModelCross cross) {
        this.naviView.c(cross);
    }

    /**
     * Passed-route graying follows the view option.
     */
    public final void updatePassRouteVisibility() {
        try {
            if (this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setPassRouteVisible(this.naviView.getViewOptions().isAfterRouteAutoGray());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updatePassRouteVisibility", e);
        }

    }

    /**
     * The start icon is set only when the options provide one; the end and via icons below follow
     * the same rule.
     */
    public final void updateStartBitmap() {
        try {
            Bitmap startMarker = this.naviView.getViewOptions().getStartMarker();
            if (startMarker != null && this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setStartPointBitmap(startMarker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateStartBitmap", e);
        }

    }

    @Override
    public final void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public final void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    /**
     * Replaces all backup overlays when a different array of backup paths arrives. Each overlay
     * gets the independent sections of its path, the shared traffic textures, no markers, arrows
     * or lights, and a lower z-index than the main route.
     */
    @Override
    public final void updateBackupPath(NaviPath[] paths) {
        // The same array object is ignored, so the bubbles and overlays are not rebuilt for
        // repeated calls.
        if (this.backupPaths != paths) {
            this.backupPaths = paths;
            Iterator iterator = this.routeOverlays.iterator();

            // Old overlays are destroyed before the list is cleared, so their map objects are
            // removed even when the new array is null or empty.
            while (iterator.hasNext()) {
                ((BaseRouteOverLay) iterator.next()).destroy();
            }

            this.routeOverlays.clear();
            if (paths != null && paths.length != 0) {
                for (int pathIndex = 0; pathIndex < paths.length; ++pathIndex) {
                    AMapNaviPath backupPath = paths[pathIndex].amapNaviPath;
                    RouteOverLay overlay = new RouteOverLay(this.map, backupPath, this.appContext);
                    List<IndependInfo> independentInfo = paths[pathIndex].getIndependentInfo();
                    if (independentInfo != null && independentInfo.size() > 0) {
                        // The engine must have a main path here, since its id is read whenever a
                        // backup path has independent sections.
                        long mainPathId = this.naviEngine.getNaviPath().getPathid();
                        // For the first backup path only, the section set whose path id equals the
                        // main path id is used; if none matches, the overlay keeps no independent
                        // sections.
                        if (pathIndex == 0) {
                            Iterator<IndependInfo> infoIterator = independentInfo.iterator();

                            while (infoIterator.hasNext()) {
                                IndependInfo info = infoIterator.next();
                                if (mainPathId == info.getPathid()) {
                                    overlay.independentStepStartIndexList = info.getStartStepIndex();
                                    overlay.independentLinkStartIndexList = info.getStartLinkIndex();
                                    overlay.independentStepEndIndexList = info.getEndStepIndex();
                                    overlay.independentLinkEndIndexList = info.getEndLinkIndex();
                                    break;
                                }
                            }
                        } else if (independentInfo.size() > 1) {
                            // With two or more section sets, only the first two are combined,
                            // keeping the ranges they share.
                            IndependInfo firstInfo = independentInfo.get(0);
                            IndependInfo secondInfo = independentInfo.get(1);
                            if (firstInfo != null && secondInfo != null) {
                                ArrayList<Integer> stepStarts = new ArrayList<>();
                                ArrayList<Integer> linkStarts = new ArrayList<>();
                                ArrayList<Integer> stepEnds = new ArrayList<>();
                                ArrayList<Integer> linkEnds = new ArrayList<>();

                                // keep the overlapping parts of both independent sections
                                for (int first = 0; first < firstInfo.getStartStepIndex().size(); first++) {
                                    int startStep = (Integer) firstInfo.getStartStepIndex().get(first);
                                    int startLink = (Integer) firstInfo.getStartLinkIndex().get(first);
                                    int endStep = (Integer) firstInfo.getEndStepIndex().get(first);
                                    int endLink = (Integer) firstInfo.getEndLinkIndex().get(first);

                                    for (int second = 0; second < secondInfo.getStartStepIndex().size(); second++) {
                                        int otherStartStep = (Integer) secondInfo.getStartStepIndex().get(second);
                                        int otherStartLink = (Integer) secondInfo.getStartLinkIndex().get(second);
                                        int otherEndStep = (Integer) secondInfo.getEndStepIndex().get(second);
                                        int otherEndLink = (Integer) secondInfo.getEndLinkIndex().get(second);
                                        // Ranges overlap when each starts no later than the other
                                        // ends. First (step 2, link 3) to (step 5, link 1) and
                                        // second (step 4, link 0) to (step 7, link 2) overlap from
                                        // (4, 0) to (5, 1); a pair with no overlap adds nothing.
                                        if (otherStartStep <= endStep && startStep <= otherEndStep) {
                                            int overlapStartStep = Math.max(startStep, otherStartStep);
                                            // The start link comes from whichever range starts at
                                            // the later step; on the same step the larger link
                                            // wins.
                                            if (startStep > otherStartStep) {
                                                otherStartLink = startLink;
                                            } else if (startStep >= otherStartStep) {
                                                otherStartLink = Math.max(startLink, otherStartLink);
                                            }

                                            // The end link comes from whichever range ends at the
                                            // earlier step; on the same step the smaller link
                                            // wins.
                                            int overlapEndStep = Math.min(endStep, otherEndStep);
                                            if (endStep <= otherEndStep) {
                                                if (endStep < otherEndStep) {
                                                    otherEndLink = endLink;
                                                } else {
                                                    otherEndLink = Math.min(otherEndLink, endLink);
                                                }
                                            }

                                            stepStarts.add(overlapStartStep);
                                            linkStarts.add(otherStartLink);
                                            stepEnds.add(overlapEndStep);
                                            linkEnds.add(otherEndLink);
                                        }
                                    }
                                }

                                overlay.independentStepStartIndexList = stepStarts;
                                overlay.independentLinkStartIndexList = linkStarts;
                                overlay.independentStepEndIndexList = stepEnds;
                                overlay.independentLinkEndIndexList = linkEnds;
                            } else if (firstInfo != null) {
                                // When only one of the first two sets is present, its ranges are
                                // used unchanged.
                                overlay.independentStepStartIndexList = firstInfo.getStartStepIndex();
                                overlay.independentLinkStartIndexList = firstInfo.getStartLinkIndex();
                                overlay.independentStepEndIndexList = firstInfo.getEndStepIndex();
                                overlay.independentLinkEndIndexList = firstInfo.getEndLinkIndex();
                            } else if (secondInfo != null) {
                                overlay.independentStepStartIndexList = secondInfo.getStartStepIndex();
                                overlay.independentLinkStartIndexList = secondInfo.getStartLinkIndex();
                                overlay.independentStepEndIndexList = secondInfo.getEndStepIndex();
                                overlay.independentLinkEndIndexList = secondInfo.getEndLinkIndex();
                            }
                        } else {
                            // A single section set is used as is.
                            overlay.independentStepStartIndexList = independentInfo.get(0).getStartStepIndex();
                            overlay.independentLinkStartIndexList = independentInfo.get(0).getStartLinkIndex();
                            overlay.independentStepEndIndexList = independentInfo.get(0).getEndStepIndex();
                            overlay.independentLinkEndIndexList = independentInfo.get(0).getEndLinkIndex();
                        }
                    }

                    // Only the line width is copied from the view's route options; everything else
                    // is the backup style built here.
                    RouteOverlayOptions options = new RouteOverlayOptions();
                    RouteOverlayOptions viewRouteOptions = this.naviView.getViewOptions().getRouteOverlayOptions();
                    if (viewRouteOptions != null) {
                        options.setLineWidth(viewRouteOptions.getLineWidth());
                    }

                    // The normal route shares the no-traffic texture with unknown traffic.
                    options.setSmoothTraffic(this.greenTexture.getBitmap());
                    options.setJamTraffic(this.jamTexture.getBitmap());
                    options.setUnknownTraffic(this.noTexture.getBitmap());
                    options.setNormalRoute(this.noTexture.getBitmap());
                    options.setVeryJamTraffic(this.veryJamTexture.getBitmap());
                    options.setSlowTraffic(this.slowTexture.getBitmap());
                    options.setFairWayRes(this.fairwayTexture.getBitmap());
                    overlay.setRouteOverlayOptions(options);
                    // Backup routes carry no markers, lights or arrows, so only the main route
                    // shows them.
                    overlay.showStartMarker(false);
                    overlay.showViaMarker(false);
                    overlay.showEndMarker(false);
                    overlay.showFootFerryMarker(false);
                    overlay.setLightsVisible(false);
                    overlay.setArrowOnRoute(false);
                    overlay.setNaviArrowVisible(false);
                    overlay.showRouteStart(false);
                    overlay.showRouteEnd(false);
                    // z-index -2 keeps backup routes under the main route.
                    overlay.setZindex(-2);
                    this.routeOverlays.add(overlay);
                }

                // The new overlays are shown, with bubbles, only when both route flags are on.
                this.setBackUpRouteVisible(this.mainRouteVisible && this.backupRouteVisible);
            }

        }
    }

    /**
     * Redraws the speed cameras on the map from the engine's list; exceptions are only printed.
     */
    @Override
    public final void updateCameraInfo(AMapNaviCameraInfo[] infos) {
        try {
            this.cameraOverlay.draw(this.map, infos);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void updateIntervalCameraInfo(AMapNaviCameraInfo startInfo, AMapNaviCameraInfo endInfo, int status) {
    }

    public final void updateEndBitmap() {
        try {
            Bitmap endMarker = this.naviView.getViewOptions().getEndMarker();
            if (endMarker != null && this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setEndPointBitmap(endMarker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateEndBitmap", e);
        }

    }

    public final void updateWayBitmap() {
        try {
            Bitmap wayMarker = this.naviView.getViewOptions().getWayMarker();
            if (wayMarker != null && this.mainRouteOverlay != null) {
                this.mainRouteOverlay.setWayPointBitmap(wayMarker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("BaseNaviUIController", "updateWayBitmap", e);
        }

    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public final void onGetNavigationText(String text) {
    }

    @Override
    public final void showLaneInfo(AMapLaneInfo[] infos, byte[] backgroundLanes, byte[] recommendedLanes) {
    }

    @Override
    public final void onCalculateRouteSuccess(int[] routeIds) {
    }

    /**
     * Rebuilds the per-path progress map from scratch on every call, so paths missing from the
     * latest array drop out; a later entry with the same path id replaces an earlier one.
     */
    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo[] infos) {
        this.pathInfoMap.clear();
        int length = infos.length;

        for (int index = 0; index < length; ++index) {
            InnerNaviInfo info = infos[index];
            this.pathInfoMap.put(info.getPathId(), info);
        }

    }
}
