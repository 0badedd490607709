/*
 * Builds a navigation screen on top of a map and keeps it in step with the navigation engine. The
 * constructor resolves the base context, gets the shared AMapNavi instance, inflates a root
 * RelativeLayout with mapView inserted behind the overlays, then finds the overlay views and
 * registers listeners. Engine callbacks (guidance info, location, parallel-road status, route
 * calculation) and view callbacks (show mode, map type, navi mode) write text, visibility and
 * layout params, and every button click goes through one onClick switch on view id. Layout helpers
 * share state held in fields (compactMode, parallelRoadFlags, mapCenterX/Y, screenWidth/Height,
 * viewOptions) and call one another, so a change to one of these fields needs the matching update
 * method re-run. The expected call order is constructor, onCreate3, then destroy, which
 * unregisters callbacks and tears the views down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.GpsSignalLevel;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviToViaInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeTextView;
import com.amap.api.navi.view.statusbar.TimeChangeBroadcastReceiver;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.lang.ref.WeakReference;

/** Controller for navigation view; implements the standard AMap Navi view listeners (day/night, exit, orientation). */
public final class NaviViewController
        implements View.OnClickListener,
        AMapNaviViewListener,
        MyNaviListener,
        ParallelRoadListener,
        AbstractNaviView.OnViewChangeListener,
        TimeChangeBroadcastReceiver.OnTimeChangeCallBack {
    public ZoomInIntersectionView zoomInIntersectionView;
    public ZoomInIntersectionView zoomInIntersectionViewAlt;
    public DirectionView directionView;
    public DirectionView directionViewAlt;
    public RelativeLayout driveWayContainer;
    public DriveWayView driveWayView;
    public DriveWayView driveWayViewAlt;
    public NaviInfoLayout_L landInfoLayout;
    public NaviInfoLayout_P portInfoLayout;
    public TextView speedText;
    public NightModeLinearLayout navInfoLayout;
    public NightModeLinearLayout navInfoSimLayout;
    public RelativeLayout footerLandContainer;
    public TextView keepOnCaptionText;
    public LinearLayout expectInfoLayout;
    public NightModeTextView exitPortraitButton;
    public NightModeTextView exitLandButton;
    public RelativeLayout exitLayout;
    public NightModeLinearLayout alertLayout;
    public NightModeTextView exitNaviText;
    public NightModeTextView cancelNaviText;
    public NightModeImageView footerLineEnd;
    public NightModeTextView settingsPortraitButton;
    public NightModeTextView settingsLandButton;
    public LinearLayout remainingInfoLayout;
    public NightModeTextView remainingDistanceText;
    public NightModeTextView expectDateText;
    public NightModeTextView remainingTimeText;
    public NightModeTextView trafficLightCountText;
    public NightModeImageView trafficLightImage;
    public FrameLayout roadSwitchesContainer;
    public NightModeImageView roadSwitchesImage;
    public NightModeImageView elevateSwitchesImage;
    public TrafficProgressBar trafficProgressBar;
    public TrafficProgressBar trafficProgressBarAlt;
    public TrafficButtonView trafficButtonView;
    public TrafficButtonView trafficButtonViewAlt;
    public LinearLayout zoomAndPreviewLayout;
    public RelativeLayout middleLayout;
    public ZoomButtonView zoomButtonView;
    public OverviewButtonView overviewButtonView;
    public OverviewButtonView overviewButtonViewAlt;
    public RelativeLayout roadNameContainer;
    public NightModeTextView roadNameText;
    public NightModeImageView refreshButton;
    public LinearLayout forbiddenLayout;
    public TextView forbiddenText;
    public NightModeTextView forbiddenLabel;
    public NextTurnTipView nextTurnTipView;
    public NightModeTextView exitSimButton;
    public NightModeTextView continueNaviButton;
    public TextView speedModeText;
    public TimeChangeBroadcastReceiver timeReceiver;
    /**
     * ScaleAnimation takes fromX, toX, fromY, toY, then a pivot type and value for each axis. Type
     * 1 is Animation.RELATIVE_TO_SELF, so this grows the view's width from 0 to full around its
     * left edge, and the height stays at 1 throughout.
     */
    public final ScaleAnimation showFromLeftAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 1, 0.0F, 1, 0.0F);
    /**
     * Reverse of showFromLeftAnim: the width shrinks from full to 0 toward the left edge.
     * hideExitPanel plays it on exitLayout.
     */
    public final ScaleAnimation hideToLeftAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 0.0F, 1, 0.0F);
    /**
     * A pivot X of 1.0 relative to self anchors the scale at the right edge, so the view grows out
     * of its right side.
     */
    public final ScaleAnimation showFromRightAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
    public final ScaleAnimation hideToRightAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
    /**
     * Same parameters as showFromRightAnim but a separate instance. onClick and hideExitPanel
     * animate navInfoLayout and navInfoSimLayout together, and this gives each layout its own
     * Animation object.
     */
    public final ScaleAnimation showFromRightAltAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
    public final ScaleAnimation hideToRightAltAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
    /**
     * Pixel dimensions used by updateLayoutParams and updateLogoMargins and passed to mapView for
     * layout. While they are 0, values derived from them also come out as 0, for example the
     * compact landscape info width screenWidth / 2.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * Lock-center fractions of the map view passed to setCustomizedLockCenter. updateMapCenter
     * recomputes them, and the landscape drive-way and road-name left margins are derived from
     * mapCenterX.
     */
    public double mapCenterX = 0.5D;
    public double mapCenterY = 0.75D;
    /**
     * Non-null only while the last NaviInfo carried a valid not-avoid entry.
     * updateForbiddenVisibility shows the forbidden banner only when this is set.
     */
    public AMapNotAvoidInfo notAvoidInfo = null;
    /**
     * Wall-clock milliseconds of the last manual recalculation. It starts at 0, so the first
     * recalculateRoute call always passes the 6000 ms check.
     */
    public long lastRecalcTime;
    public Context context;
    /**
     * Runs on the main looper and holds this controller only through a weak reference.
     * onUpdateNaviPath, showOrHideCrossImage and speedViewShowOrHideIntervalSegment queue work on
     * it, and destroy clears all of that work.
     */
    public NaviHandler handler;
    public Activity activity;
    public AMapNavi naviEngine;
    /**
     * Created in the constructor and added at child index 0 of rootLayout. Children added later
     * draw on top, so the inflated overlays sit above it. Most layout, show-mode and arrival
     * queries go through this field.
     */
    public com.amap.api.col._3nl.ii mapView;
    /**
     * Optional outside listener. In onClick, a true return from onNaviBackClick stops the exit
     * panel from opening, and it also receives onNaviCancel and onNaviSetting.
     */
    public AMapNaviViewListener viewListener;
    public AMap aMap;
    /**
     * Starts as a default instance and is replaced only by a non-null constructor argument. Almost
     * every update method reads it, so changing options takes effect only when those methods run
     * again.
     */
    public AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    public RelativeLayout rootLayout;
    /**
     * Sum of the parallel-road and elevated-road flags from the last notifyParallelRoad that was
     * not navi type 2. A non-zero value widens the non-compact logo left margin in
     * updateLogoMargins.
     */
    public int parallelRoadFlags = 0;
    /**
     * When true, the info panels shrink and the info bars, road switches and forbidden banner are
     * hidden. Landscape and portrait map centers also change.
     */
    public boolean compactMode = false;
    /**
     * Last visibility and segment passed to speedViewShowOrHideIntervalSegment. Only a change in
     * visibility makes that method act.
     */
    public boolean speedViewVisible = false;
    public int speedIntervalSegment = 0;
    /**
     * Cycled 1 to 2 to 3 to 1 by cycleEmulatorSpeed. The start value 2 is the level that method
     * pairs with the engine speed 80.
     */
    public int emulatorSpeedLevel = 2;
    /**
     * Used only for navi type 2. true means the next settings or continue click pauses the engine,
     * false means it resumes.
     */
    public boolean naviRunning = true;
    /**
     * Cached copies of option values. checkViewOptions2 pushes a value to the engine only when the
     * option differs from its cache, so options equal to these true defaults are never pushed on
     * the first sync.
     */
    public boolean screenAlwaysOn = true;
    public boolean trafficInfoUpdateEnabled = true;
    public boolean cameraInfoUpdateEnabled = true;
    public boolean cameraBubbleShown = true;
    /**
     * Kept so onUpdate can redraw the ETA without new guidance data. It stays null until the first
     * onInnerNaviInfoUpdate, and updateEtaText ignores null.
     */
    public InnerNaviInfo lastNaviInfo = null;

    /**
     * Everything runs inside one try, so an exception part way leaves the later fields at their
     * defaults, and it is logged rather than thrown to the caller.
     */
    public NaviViewController(AMapNaviView view, AMapNaviViewOptions options) {
        try {
            if (options != null) {
                viewOptions = options;
            }
            Context context = view.getContext();
            // Unwraps NaviContextWrapper so the activity lookup, engine instance and inflation all
            // get the base context. Any other context is used as it is.
            if ((context instanceof NaviContextWrapper)) {
                this.context = ((NaviContextWrapper) context).getBaseContext();
            } else {
                this.context = view.getContext();
            }
            activity = NaviUtils.getActivity(this.context);
            naviEngine = AMapNavi.getInstance(this.context);
            NaviHandler naviHandler = new NaviHandler(Looper.getMainLooper(), 3);
            // The handler reaches the controller only through this weak reference, so messages
            // still queued do not keep it strongly reachable.
            naviHandler.ownerRef = new WeakReference<>(this);
            handler = naviHandler;
            mapView = new com.amap.api.col._3nl.ii(this.context);
            // Inflated with a null parent, so it is attached by hand. mapView goes in at index 0
            // first, then the root goes into the AMapNaviView passed in.
            rootLayout = ((RelativeLayout) ViewInflater.inflate(this.context, R.layout.amap_navi_api_navi_fragment, null));
            this.rootLayout.addView(this.mapView, 0);
            view.addView(this.rootLayout);
            aMap = this.mapView.getMap();
            // All six panel animations run for 300 ms.
            showFromLeftAnim.setDuration(300L);
            hideToLeftAnim.setDuration(300L);
            showFromRightAnim.setDuration(300L);
            hideToRightAnim.setDuration(300L);
            showFromRightAltAnim.setDuration(300L);
            hideToRightAltAnim.setDuration(300L);
            // findViews must run before initListeners: initListeners calls setOnClickListener on
            // fields that findViews assigns, and reversing the order would throw inside the caught
            // block and leave the click listeners unregistered.
            findViews();
            initListeners();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "init()", throwable);
        }
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo trafficInfo) {

    }

    /**
     * Registers this object with mapView for view and view-change callbacks, and with the engine
     * for guidance and parallel-road events; destroy removes only the two engine registrations.
     * One onClick serves every button. An exception stops the remaining registrations, and the
     * exception is logged.
     */
    public final void initListeners() {
        AMapNavi naviEngine = this.naviEngine;
        com.amap.api.col._3nl.ii mapView = this.mapView;
        try {
            mapView.addAMapNaviViewListener(this);
            mapView.setNaviViewChangeListener(this);
            naviEngine.addAMapNaviListener(this);
            naviEngine.addParallelRoadListener(this);
            NightModeTextView exitButton = this.exitPortraitButton;
            exitButton.setOnClickListener(this);
            exitButton = this.exitLandButton;
            exitButton.setOnClickListener(this);
            exitButton = this.exitNaviText;
            exitButton.setOnClickListener(this);
            exitButton = this.cancelNaviText;
            exitButton.setOnClickListener(this);
            TextView footerExitBtn = keepOnCaptionText;
            footerExitBtn.setOnClickListener(this);
            exitButton = this.settingsPortraitButton;
            exitButton.setOnClickListener(this);
            exitButton = this.settingsLandButton;
            exitButton.setOnClickListener(this);
            NightModeImageView checkView = this.roadSwitchesImage;
            checkView.setOnClickListener(this);
            checkView = this.elevateSwitchesImage;
            checkView.setOnClickListener(this);
            checkView = this.refreshButton;
            checkView.setOnClickListener(this);
            exitButton = this.exitSimButton;
            exitButton.setOnClickListener(this);
            exitButton = this.continueNaviButton;
            exitButton.setOnClickListener(this);
            TextView simModeText = this.speedModeText;
            simModeText.setOnClickListener(this);
            // The landscape info layout owns its own continue and sim-speed buttons, reached
            // through getters. Their clicks land in the same onClick branches as the portrait
            // ones.
            landInfoLayout.getContinueButton().setOnClickListener(this);
            landInfoLayout.getSimSpeedButton().setOnClickListener(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "initListener()", throwable);
        }
    }

    /**
     * Binds every overlay field by id from rootLayout, so it must run after inflation. It then
     * hands the shared widgets to mapView. A missing id leaves that field and the fields after it
     * unassigned, and the error is logged.
     */
    public final void findViews() {
        Context context = this.context;
        com.amap.api.col._3nl.ii mapView = this.mapView;
        View rootView = this.rootLayout;
        try {
            zoomInIntersectionView = rootView.findViewById(R.id.navi_sdk_enlarge_road_layout);
            directionView = rootView.findViewById(R.id.navi_sdk_directionView);
            driveWayContainer = rootView.findViewById(R.id.drive_way_container);
            driveWayView = rootView.findViewById(R.id.navi_sdk_drive_way);
            landInfoLayout = rootView.findViewById(R.id.navi_sdk_info_expand_land);
            portInfoLayout = rootView.findViewById(R.id.navi_sdk_info_expand_port);
            // Reads the current GPS strength once, so both info layouts show a GPS level before
            // the first onUpdateGpsSignalStrength arrives.
            GpsSignalLevel gpsLevel = GpsSignalLevel.fromStrength(AMapNaviCoreManager.getCurrentGpsStrength());
            landInfoLayout.updateGpsStatus(gpsLevel);
            portInfoLayout.updateGpsStatus(gpsLevel);
            speedText = rootView.findViewById(R.id.navi_sdk_navi_speed);
            navInfoLayout = rootView.findViewById(R.id.navigation_info_layout);
            navInfoSimLayout = rootView.findViewById(R.id.navigation_info_layout_sim);
            footerLandContainer = rootView.findViewById(R.id.navigation_footer_land_container);
            keepOnCaptionText = rootView.findViewById(R.id.keep_on_navigation_caption_portrait);
            expectInfoLayout = rootView.findViewById(R.id.expect_info_portrait);
            exitPortraitButton = rootView.findViewById(R.id.exit_navigation_portrait);
            exitLandButton = rootView.findViewById(R.id.exit_navigation_land);
            exitLayout = rootView.findViewById(R.id.exit_layout);
            alertLayout = rootView.findViewById(R.id.navi_alert_layout);
            exitNaviText = rootView.findViewById(R.id.exit_navi_tv);
            cancelNaviText = rootView.findViewById(R.id.cancel_navi_tv);
            footerLineEnd = rootView.findViewById(R.id.navi_footer_line_end);
            settingsPortraitButton = rootView.findViewById(R.id.navigation_settings_portrait);
            settingsLandButton = rootView.findViewById(R.id.navigation_settings_land);
            remainingInfoLayout = rootView.findViewById(R.id.remaining_info_portrait);
            remainingDistanceText = rootView.findViewById(R.id.remaining_distance_portrait);
            expectDateText = rootView.findViewById(R.id.expect_date_portrait);
            remainingTimeText = rootView.findViewById(R.id.remaining_time_portrait);
            trafficLightCountText = rootView.findViewById(R.id.traffic_light_count_portrait);
            trafficLightImage = rootView.findViewById(R.id.traffic_light);
            roadSwitchesContainer = rootView.findViewById(R.id.navigation_road_switches_container);
            roadSwitchesImage = rootView.findViewById(R.id.navigation_road_switches);
            elevateSwitchesImage = rootView.findViewById(R.id.navigation_elevate_switches);
            trafficButtonView = rootView.findViewById(R.id.navi_sdk_lbs_navi_route_tmc);
            zoomAndPreviewLayout = rootView.findViewById(R.id.navi_sdk_autonavi_zoom_and_preview_view);
            zoomButtonView = rootView.findViewById(R.id.navi_sdk_zoom_button_view);
            overviewButtonView = rootView.findViewById(R.id.navi_sdk_autonavi_btn_preview);
            trafficProgressBar = rootView.findViewById(R.id.navi_traffic_bar);
            roadNameContainer = rootView.findViewById(R.id.road_name_container);
            roadNameText = rootView.findViewById(R.id.navi_road_name);
            middleLayout = rootView.findViewById(R.id.navi_sdk_lbs_navi_middle_layout);
            refreshButton = rootView.findViewById(R.id.navi_sdk_refresh);
            forbiddenLayout = rootView.findViewById(R.id.navi_sdk_forbidden);
            forbiddenText = rootView.findViewById(R.id.navi_sdk_text_forbidden);
            forbiddenLabel = rootView.findViewById(R.id.navi_sdk_text_forbidden_label);
            exitSimButton = rootView.findViewById(R.id.exit_navigation_sim);
            continueNaviButton = rootView.findViewById(R.id.autonavi_continue_navi);
            speedModeText = rootView.findViewById(R.id.autonavi_speed_mode);
            // Sets 15 dp of horizontal padding and keeps the existing vertical padding.
            // onMapTypeChanged applies the same values again after each night-mode switch.
            roadNameText.setPadding(NaviUtils.dpToPx(context, 15), roadNameText.getPaddingTop(), NaviUtils.dpToPx(context, 15), roadNameText.getPaddingBottom());
            // Each shared widget is given to mapView with the flag true, and the speed text goes
            // through its own setter.
            mapView.setZoomInIntersectionView(zoomInIntersectionView, true);
            mapView.setDirectionView(directionView, true);
            mapView.setDriveWayView(driveWayView, true);
            mapView.setTrafficButtonView(trafficButtonView, true);
            mapView.setOverviewButtonView(overviewButtonView, true);
            mapView.setZoomButtonView(zoomButtonView, true);
            mapView.setTrafficProgressBar(trafficProgressBar, true);
            mapView.setNaviSpeedView(speedText);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "findView()", throwable);
        }
    }

    /**
     * A Rect from the route overlay options, when present, overrides the orientation defaults. The
     * defaults are Rect(left, top, right, bottom) in pixels converted from dp, then passed with
     * the screen size to mapView.
     */
    public final void updateMapPadding() {
        RouteOverlayOptions options = viewOptions.getRouteOverlayOptions();
        Rect padding;
        com.amap.api.col._3nl.ii mapView = this.mapView;
        if ((options != null) && (options.getRect() != null)) {
            padding = options.getRect();
        } else {
            boolean isLand = mapView.isOrientationLandscape();
            Context context = this.context;
            int left;
            if (isLand) {
                // Landscape left inset is dpToPx(180) + dpToPx(68); the local named right holds
                // the 180 part before being reused for the 40 dp right inset. The 180 dp matches
                // the non-compact landscape info panel width set in updateLayoutParams.
                left = NaviUtils.dpToPx(context, 68);
                int right = NaviUtils.dpToPx(context, 180);
                left = right + left;
                int top = NaviUtils.dpToPx(context, 58);
                right = NaviUtils.dpToPx(context, 40);
                int bottom = NaviUtils.dpToPx(context, 65);
                padding = new Rect(left, top, right, bottom);
            } else {
                // Portrait top inset is dpToPx(114) + dpToPx(68). The 114 dp matches the
                // non-compact portrait info panel height in updateLayoutParams.
                left = NaviUtils.dpToPx(context, 65);
                int top = NaviUtils.dpToPx(context, 114);
                top = top + (NaviUtils.dpToPx(context, 68));
                int right = NaviUtils.dpToPx(context, 65);
                int bottom = NaviUtils.dpToPx(context, 120);
                padding = new Rect(left, top, right, bottom);
            }
        }
        mapView.setMapViewPadding(padding, this.screenWidth, this.screenHeight);
    }

    /**
     * Shows only the info layout that matches the current orientation, and hides both when the
     * options turn the layout off.
     */
    public final void updateInfoLayoutVisibility() {
        boolean isLand = mapView.isOrientationLandscape();
        landInfoLayout.setVisibility(viewOptions.isLayoutVisible() && isLand ? View.VISIBLE : View.GONE);
        portInfoLayout.setVisibility(viewOptions.isLayoutVisible() && !isLand ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads exitLayout.isShown(), so callers must set the exit panel's visibility first, as
     * onClick and hideExitPanel do. In portrait, navInfoLayout shows for any navi type except 2
     * and navInfoSimLayout only for type 2, and neither shows while the exit panel is up. In
     * landscape only the footer container shows.
     */
    public final void updateNaviInfoBars() {
        if (viewOptions.isLayoutVisible() && !compactMode) {
            boolean isLand = mapView.isOrientationLandscape();
            View infoLayout = navInfoLayout;
            infoLayout.setVisibility(!isLand && !exitLayout.isShown() && naviEngine.getNaviType() != 2 ? View.VISIBLE : View.GONE);
            View simLayout = navInfoSimLayout;
            simLayout.setVisibility(!isLand && !exitLayout.isShown() && naviEngine.getNaviType() == 2 ? View.VISIBLE : View.GONE);
            View landFooter = footerLandContainer;
            landFooter.setVisibility(isLand ? View.VISIBLE : View.GONE);
        } else {
            View infoLayout = navInfoLayout;
            infoLayout.setVisibility(View.GONE);
            View simLayout = navInfoSimLayout;
            simLayout.setVisibility(View.GONE);
            View landFooter = footerLandContainer;
            landFooter.setVisibility(View.GONE);
        }
    }

    /**
     * The overview button is shown only when the layout is visible, the route-list option is on
     * and the show mode is not 3. This is the opposite of the traffic button's show-mode rule
     * below.
     */
    public final void updateRouteListButton() {
        View overviewButton = overviewButtonView;
        if (overviewButton != null) {
            overviewButton.setVisibility(this.viewOptions.isLayoutVisible() && viewOptions.isRouteListButtonShow() && mapView.getMapShowMode() != 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The traffic button appears only in show mode 3 and only with the traffic layer option on.
     */
    public final void updateTrafficButton() {
        View trafficButton = trafficButtonView;
        if (trafficButton != null) {
            trafficButton.setVisibility(viewOptions.isTrafficLayerEnabled() && mapView.getMapShowMode() == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The speed readout shows only for engine type 0 with navi type 1, and never in show mode 3.
     */
    public final void updateSpeedView() {
        AMapNavi naviEngine = this.naviEngine;
        int engineType = naviEngine.getEngineType();
        com.amap.api.col._3nl.ii mapView = this.mapView;
        mapView.setSpeedViewVisibility(engineType == 0 && naviEngine.getNaviType() == 1 && mapView.getMapShowMode() != 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void hideCross() {

    }

    @Override
    public final void hideLaneInfo() {

    }

    @Override
    public final void hideModeCross() {

    }

    /**
     * Pushes the current center first. updateLayoutParams then calls updateMapCenter, which may
     * compute a new center for the current orientation and push it again. Panel sizes must be set
     * before the map padding and TMC and intersection layouts, which use the same screen size.
     */
    public final void applyViewLayout() {
        double centerX = mapCenterX;
        double centerY = mapCenterY;
        com.amap.api.col._3nl.ii mapView = this.mapView;
        mapView.setCustomizedLockCenter(centerX, centerY);
        boolean isLandscape = mapView.isOrientationLandscape();
        Context context = this.context;
        int zoomPadding;
        if (isLandscape) {
            zoomPadding = NaviUtils.dpToPx(context, 3);
        } else {
            // Portrait bottom padding for the zoom and preview column comes from a dimension
            // resource. Landscape uses a fixed 3 dp.
            zoomPadding = (int) ViewInflater.getResources(context).getDimension(com.amap.api.navi.R.dimen.amap_navi_footer_margin);
        }
        View zoomLayout = zoomAndPreviewLayout;
        zoomLayout.setPadding(zoomLayout.getPaddingLeft(), zoomLayout.getPaddingTop(), zoomLayout.getPaddingRight(), zoomPadding);
        updateLayoutParams();
        updateMapPadding();
        updateInfoLayoutVisibility();
        mapView.layoutTMC(mapView.isOrientationLandscape(), screenWidth, screenHeight);
        if (viewOptions.isLayoutVisible()) {
            mapView.layoutIntersectionView(mapView.isOrientationLandscape(), screenWidth, screenHeight);
        }
        updateLogoMargins();
    }

    /**
     * Syncs viewOptions into the engine and the views; onNaviViewLoaded calls it. It uses two
     * separate try blocks: a failure while syncing the camera bubble returns before anything else
     * is applied, while a failure in the second block stops only the steps after it.
     */
    public final void checkViewOptions2() {
        try {
            boolean bubbleShown = cameraBubbleShown;
            AMapNaviViewOptions viewOptions = this.viewOptions;
            // The bubble flag is copied into the route overlay options only when it changed, and
            // only if those options exist.
            if (bubbleShown != viewOptions.isCameraBubbleShow()) {
                cameraBubbleShown = viewOptions.isCameraBubbleShow();
                RouteOverlayOptions routeOptions = viewOptions.getRouteOverlayOptions();
                if (routeOptions != null) {
                    routeOptions.setOnRouteCameShow(cameraBubbleShown);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "checkViewOptions()", th);
            return;
        }
        try {
            boolean currentOn = screenAlwaysOn;
            AMapNaviViewOptions viewOptions2 = this.viewOptions;
            boolean newOn = viewOptions2.isScreenAlwaysBright();
            AMapNavi naviEngine = this.naviEngine;
            // Each of the three engine settings is pushed only when the option differs from its
            // cached field. The cache is updated at the same time, so repeated calls with
            // unchanged options make no engine calls.
            if (currentOn != newOn) {
                screenAlwaysOn = viewOptions2.isScreenAlwaysBright();
                naviEngine.getNaviSetting().setScreenAlwaysBright(screenAlwaysOn);
            }
            boolean trafficUpdate = trafficInfoUpdateEnabled;
            boolean trafficFromOptions = viewOptions2.isTrafficInfoUpdateEnabled();
            if (trafficUpdate != trafficFromOptions) {
                trafficInfoUpdateEnabled = viewOptions2.isTrafficInfoUpdateEnabled();
                naviEngine.setTrafficInfoUpdateEnabled(trafficInfoUpdateEnabled);
            }
            boolean cameraUpdate = cameraInfoUpdateEnabled;
            boolean cameraFromOptions = viewOptions2.isCameraInfoUpdateEnabled();
            if (cameraUpdate != cameraFromOptions) {
                cameraInfoUpdateEnabled = viewOptions2.isCameraInfoUpdateEnabled();
                naviEngine.setCameraInfoUpdateEnabled(cameraInfoUpdateEnabled);
            }
            boolean settingEnabled = viewOptions2.isSettingMenuEnabled();
            footerLineEnd.setVisibility(settingEnabled ? View.VISIBLE : View.GONE);
            settingsPortraitButton.setVisibility(settingEnabled ? View.VISIBLE : View.GONE);
            NightModeTextView settingsLand = this.settingsLandButton;
            // Same rule as updateNaviStartView: the landscape settings button stays visible for
            // navi type 2 even when the settings menu is off, because onClick uses it there to
            // pause and resume.
            settingsLand.setVisibility(!settingEnabled && naviEngine.getNaviType() != 2 ? View.GONE : View.VISIBLE);
            if (this.overviewButtonView != null) {
                this.overviewButtonView.reDrawBackground(viewOptions2.getDefaultOverBitmap(), viewOptions2.getPressedOverBitmap());
            }
            if (this.trafficButtonView != null) {
                this.trafficButtonView.reDrawBackground(viewOptions2.getDefaultTrafficBitmap(), viewOptions2.getPressedTrafficBitmap());
            }
            LinearLayout zoomLayout = this.zoomAndPreviewLayout;
            boolean layoutVisible = viewOptions2.isLayoutVisible();
            zoomLayout.setVisibility(layoutVisible ? View.VISIBLE : View.GONE);
            RelativeLayout middleLayout = this.middleLayout;
            middleLayout.setVisibility(viewOptions2.isLayoutVisible() ? View.VISIBLE : View.GONE);
            // The intersection view is laid out again only when the layout is visible, matching
            // applyViewLayout.
            if (viewOptions2.isLayoutVisible()) {
                mapView.layoutIntersectionView(mapView.isOrientationLandscape(), screenWidth, screenHeight);
            }
            updateRouteListButton();
            updateTrafficButton();
            View roadSwitches = this.roadSwitchesContainer;
            if (roadSwitches != null) {
                roadSwitches.setVisibility(viewOptions2.isLayoutVisible() && !compactMode ? View.VISIBLE : View.GONE);
            }
            updateNaviInfoBars();
            updateInfoLayoutVisibility();
            updateRoadNameVisibility();
            updateLogoMargins();
            mapView.setTrafficLine(viewOptions2.isTrafficLine());
            updateMapCenter();
            // A static call on AMapNaviCoreManager, so the second-action setting applies
            // process-wide and not only to this view.
            AMapNaviCoreManager.setOpenNextRoadInfo(viewOptions2.isSecondActionVisible());
            NaviInfoLayout_P portLayout = this.portInfoLayout;
            if (portLayout != null) {
                portLayout.setSecondActionVisible(viewOptions2.isSecondActionVisible());
            }
            // Padding is applied last, after updateMapCenter and the visibility updates.
            updateMapPadding();
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "checkViewOptions()", th);
        }
    }

    /**
     * Picks the AMap logo margins from layout visibility, compact mode and orientation. For
     * example, compact landscape on a 1920-pixel-wide screen gives a left margin of 960 +
     * dpToPx(12), which clears the half-width compact info panel. Nothing is applied while aMap is
     * null.
     */
    public final void updateLogoMargins() {
        boolean layoutVisible = viewOptions.isLayoutVisible();
        Context context = this.context;
        int bottom;
        int left;
        if (!layoutVisible) {
            bottom = NaviUtils.dpToPx(context, 12);
            left = NaviUtils.dpToPx(context, 5);
        } else {
            AbstractNaviView mapView = this.mapView;
            if (compactMode) {
                if (mapView.isOrientationLandscape()) {
                    bottom = NaviUtils.dpToPx(context, 12);
                    int half = screenWidth / 2;
                    left = half + NaviUtils.dpToPx(context, 12);
                } else {
                    bottom = NaviUtils.dpToPx(context, 10);
                    left = NaviUtils.dpToPx(context, 5);
                }
            } else {
                if (mapView.isOrientationLandscape()) {
                    // The local named bottom briefly holds a 0/1 flag for parallelRoadFlags before
                    // it is overwritten with the real margin. A non-zero flag moves the landscape
                    // logo from 192 dp to 252 dp, and in portrait from 5 dp to 65 dp.
                    bottom = parallelRoadFlags != 0 ? 1 : 0;
                    left = bottom == 0 ? NaviUtils.dpToPx(context, 192) : NaviUtils.dpToPx(context, 252);
                    bottom = NaviUtils.dpToPx(context, 72);
                } else {
                    bottom = parallelRoadFlags != 0 ? 1 : 0;
                    left = bottom == 0 ? NaviUtils.dpToPx(context, 5) : NaviUtils.dpToPx(context, 65);
                    bottom = NaviUtils.dpToPx(context, 70);
                }
            }
        }
        AMap aMap = this.aMap;
        if (aMap != null) {
            aMap.getUiSettings().setLogoBottomMargin(bottom);
            aMap.getUiSettings().setLogoLeftMargin(left);
        }
    }

    /**
     * Called from onCreate3 and onStartNavi to set up the view for the current navi type. The
     * refresh button shows only in show mode 3 with type 1, the landscape settings label and
     * visibility depend on type 2, and both GPS indicators are hidden for type 2.
     */
    public final void updateNaviStartView() {
        int naviType = naviEngine.getNaviType();
        NightModeImageView refreshButton = this.refreshButton;
        AbstractNaviView mapView = this.mapView;
        refreshButton.setVisibility(mapView.getMapShowMode() == 3 && naviType == 1 ? View.VISIBLE : View.GONE);
        settingsLandButton.setText(naviType == 2 ? "暂停" : "设置");
        settingsLandButton.setVisibility(viewOptions.isSettingMenuEnabled() || naviType == 2 ? View.VISIBLE : View.GONE);
        landInfoLayout.updateEmulatorInfo(emulatorSpeedLevel);
        landInfoLayout.updateLandContinueLayout(mapView.getMapShowMode() != 3, naviType);
        landInfoLayout.setGPSViewVisible(naviType != 2);
        portInfoLayout.setGPSViewVisible(naviType != 2);
        expectInfoLayout.setVisibility(View.VISIBLE);
        updateNaviInfoBars();
        updateSpeedView();
    }

    /**
     * Sizes the info panels, the drive-way container, the road-name bar and the speed text for the
     * current orientation and compact flag. It then refreshes the visibility helpers that depend
     * on those sizes. The local named compact actually holds !compactMode, so expandNaviInfo
     * receives true when the panels should be full size.
     */
    public final void updateLayoutParams() {
        AbstractNaviView mapView = this.mapView;
        boolean compact = !compactMode;
        landInfoLayout.expandNaviInfo(compact);
        portInfoLayout.expandNaviInfo(!compactMode);
        Context context = this.context;
        RelativeLayout.LayoutParams layoutParams;
        if (mapView.isOrientationLandscape()) {
            View landLayout = landInfoLayout;
            layoutParams = (RelativeLayout.LayoutParams) landLayout.getLayoutParams();
            if (compactMode) {
                int width = screenWidth;
                width /= 2;
                layoutParams.width = width;
                layoutParams.height = NaviUtils.dpToPx(context, 74);
            } else {
                layoutParams.width = NaviUtils.dpToPx(context, 180);
                // -1 is LayoutParams.MATCH_PARENT, so the full landscape panel is 180 dp wide and
                // fills the height. The compact one is half the screen wide and 74 dp tall.
                layoutParams.height = -1;
            }
            landLayout = landInfoLayout;
            landLayout.setLayoutParams(layoutParams);
        } else {
            View portLayout = portInfoLayout;
            layoutParams = (RelativeLayout.LayoutParams) portLayout.getLayoutParams();
            if (compactMode) {
                layoutParams.height = NaviUtils.dpToPx(context, 40);
            } else {
                layoutParams.height = NaviUtils.dpToPx(context, 114);
            }
            View portLayout2 = portInfoLayout;
            portLayout2.setLayoutParams(layoutParams);
        }
        // updateMapCenter must run before the margins below, because the landscape left margins
        // are derived from mapCenterX.
        updateMapCenter();
        RelativeLayout.LayoutParams wayLayoutParams = (RelativeLayout.LayoutParams) driveWayContainer.getLayoutParams();
        int visibility;
        int margin;
        if (mapView.isOrientationLandscape()) {
            wayLayoutParams.topMargin = NaviUtils.dpToPx(context, 20);
            double w = screenWidth;
            double cx = mapCenterX;
            // The left margin is (2 * cx - 1) * screenWidth. With width 1000 and cx 0.65 (full
            // landscape) that gives 300; with cx 0.75 (compact landscape) it gives 500, which is
            // the compact info panel's width.
            wayLayoutParams.leftMargin = (int) ((cx * 2.0D - 1.0D) * w);
        } else {
            // The local named visibility holds a top margin here. Compact portrait uses dpToPx(46)
            // + screenHeight / 10 * 4 - dpToPx(51) with integer division, so a height of 1925
            // contributes 192 * 4 = 768. Otherwise it is 140 dp.
            visibility = 140;
            if (compactMode) {
                margin = NaviUtils.dpToPx(context, 46) + screenHeight / 10 * 4;
                visibility = NaviUtils.dpToPx(context, 51);
                visibility = margin - visibility;
            } else {
                visibility = NaviUtils.dpToPx(context, visibility);
            }
            wayLayoutParams.topMargin = visibility;
            wayLayoutParams.leftMargin = 0;
        }
        RelativeLayout driveContainer = this.driveWayContainer;
        driveContainer.setLayoutParams(wayLayoutParams);
        RelativeLayout.LayoutParams roadNameParams = (RelativeLayout.LayoutParams) this.roadNameContainer.getLayoutParams();
        if (mapView.isOrientationLandscape()) {
            double w = screenWidth;
            double cx = mapCenterX;
            roadNameParams.leftMargin = (int) ((cx * 2.0D - 1.0D) * w);
            roadNameParams.bottomMargin = NaviUtils.dpToPx(context, 10);
        } else {
            if (compactMode) {
                roadNameParams.bottomMargin = NaviUtils.dpToPx(context, 10);
            } else {
                roadNameParams.bottomMargin = NaviUtils.dpToPx(context, 64);
            }
            roadNameParams.leftMargin = 0;
        }
        RelativeLayout roadContainer = this.roadNameContainer;
        roadContainer.setLayoutParams(roadNameParams);
        RelativeLayout.LayoutParams speedParams = (RelativeLayout.LayoutParams) this.speedText.getLayoutParams();
        if (mapView.isOrientationLandscape()) {
            speedParams.topMargin = NaviUtils.dpToPx(context, 30);
        } else {
            speedParams.topMargin = NaviUtils.dpToPx(context, 5);
        }
        TextView speedText = this.speedText;
        speedText.setLayoutParams(speedParams);
        updateNaviInfoBars();
        updateForbiddenVisibility();
        updateRouteListButton();
        View roadSwitches = this.roadSwitchesContainer;
        if (roadSwitches != null) {
            // Same road-switch rule as checkViewOptions2, repeated here because the compact flag
            // may have changed.
            roadSwitches.setVisibility(!viewOptions.isLayoutVisible() || compactMode ? View.GONE : View.VISIBLE);
        }
        updateLogoMargins();
    }

    /**
     * Option values above 0 override the defaults, so 0 or negative means use the default. Default
     * X is 0.65 in landscape, 0.75 in compact landscape and 0.5 in portrait. Default Y is 0.75 for
     * navi mode 0; otherwise it is 0.7 in compact portrait and 0.5 in every other case.
     */
    public final void updateMapCenter() {
        double customCenterX = viewOptions.getMapCenter_X();
        double centerXValue = 0.0D;
        AbstractNaviView mapView = this.mapView;
        if (customCenterX > centerXValue) {
            mapCenterX = viewOptions.getMapCenter_X();
        } else if (mapView.isOrientationLandscape()) {
            mapCenterX = compactMode ? 0.75D : 0.65D;
        } else {
            mapCenterX = 0.5D;
        }

        double customCenterY = viewOptions.getMapCenter_Y();
        if (customCenterY > centerXValue) {
            mapCenterY = viewOptions.getMapCenter_Y();
        } else if (mapView.getNaviMode() == 0) {
            mapCenterY = 0.75D;
        } else {
            if (compactMode && !mapView.isOrientationLandscape()) {
                mapCenterY = 0.7D;
            } else {
                mapCenterY = 0.5D;
            }
        }

        mapView.setCustomizedLockCenter(mapCenterX, mapCenterY);
    }

    /**
     * A null status is ignored. For navi type 2 both switches are hidden and parallelRoadFlags and
     * the logo margins are left as they were. Otherwise, a flag of 1 selects a switch, 2 deselects
     * it, and any other non-zero value shows it with its selection unchanged. Example: parallel 0
     * and elevated 1 give flags 1, so the road switch is gone and the elevate switch is visible
     * and selected.
     */
    @Override
    public final void notifyParallelRoad(AMapNaviParallelRoadStatus parallelRoadStatus) {
        if (parallelRoadStatus == null) {
            return;
        }

        try {
            if (naviEngine.getNaviType() == 2) {
                roadSwitchesImage.setVisibility(View.GONE);
                // The elevate switch uses INVISIBLE, which keeps its layout space, while the road
                // switch uses GONE.
                elevateSwitchesImage.setVisibility(View.INVISIBLE);
                return;
            }
            parallelRoadFlags = parallelRoadStatus.getmParallelRoadStatusFlag() +
                    parallelRoadStatus.getmElevatedRoadStatusFlag();
            if (parallelRoadFlags == 0) {
                roadSwitchesImage.setVisibility(View.GONE);
            } else if (parallelRoadStatus.getmParallelRoadStatusFlag() != 0) {
                roadSwitchesImage.setVisibility(View.VISIBLE);
                if (parallelRoadStatus.getmParallelRoadStatusFlag() == 1) {
                    roadSwitchesImage.setSelected(true);
                }
                if (parallelRoadStatus.getmParallelRoadStatusFlag() == 2) {
                    roadSwitchesImage.setSelected(false);
                }
            } else {
                roadSwitchesImage.setVisibility(View.GONE);
            }

            if (parallelRoadFlags != 0 && parallelRoadStatus.getmElevatedRoadStatusFlag() != 0) {
                elevateSwitchesImage.setVisibility(View.VISIBLE);
                if (parallelRoadStatus.getmElevatedRoadStatusFlag() == 1) {
                    elevateSwitchesImage.setSelected(true);
                }
                if (parallelRoadStatus.getmElevatedRoadStatusFlag() == 2) {
                    elevateSwitchesImage.setSelected(false);
                }
            } else {
                elevateSwitchesImage.setVisibility(View.INVISIBLE);
            }

            // The logo margins depend on parallelRoadFlags, so they are recomputed after every
            // status that changes it.
            updateLogoMargins();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves level 1 to 2 with engine speed 80, level 2 to 3 with 120, and level 3 to 1 with 40,
     * and sets the label for the new level. Any other level changes nothing except the landscape
     * info refresh at the end.
     */
    public final void cycleEmulatorSpeed() {
        int level = this.emulatorSpeedLevel;
        AMapNavi naviEngine = this.naviEngine;
        TextView speedModeView = this.speedModeText;
        if (level != 1) {
            if (level != 2) {
                if (level == 3) {
                    naviEngine.setEmulatorNaviSpeed(40);
                    this.emulatorSpeedLevel = 1;
                    speedModeView.setText("低速");
                }
            } else {
                naviEngine.setEmulatorNaviSpeed(120);
                this.emulatorSpeedLevel = 3;
                speedModeView.setText("高速");
            }
        } else {
            naviEngine.setEmulatorNaviSpeed(80);
            this.emulatorSpeedLevel = 2;
            speedModeView.setText("中速");
        }

        this.landInfoLayout.updateEmulatorInfo(this.emulatorSpeedLevel);
    }

    /**
     * Hides the keep-on caption and ETA block. After mapView.onArrivedEnd, recalculateRoute and
     * updateForbiddenVisibility check mapView.isArrivedEnd().
     */
    @Override
    public final void onArriveDestination() {
        keepOnCaptionText.setVisibility(View.GONE);
        expectInfoLayout.setVisibility(View.GONE);
        mapView.onArrivedEnd();
    }

    @Override
    public final void onArrivedWayPoint(int i) {
    }

    /**
     * Success and failure both close the loading indicator opened by the recalculation callbacks
     * and by recalculateRoute.
     */
    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Activity activity = this.activity;
        NaviUtils.hideLoading(activity);
    }

    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Activity activity = this.activity;
        NaviUtils.hideLoading(activity);
    }

    /**
     * Dispatches on view id; the first match runs and returns. Any throwable is logged so that a
     * click cannot crash the screen.
     */
    @Override
    public final void onClick(View view) {
        try {
            int id = view.getId();
            if (R.id.navi_sdk_lbs_naviinfo_land_navi_continue == id || R.id.keep_on_navigation_caption_portrait == id) {
                // The landscape continue button and the portrait keep-on caption both switch
                // mapView to show mode 1.
                mapView.updateMapShowMode(1);
                return;
            }

            if (R.id.exit_navigation_portrait == id || R.id.exit_navigation_land == id || R.id.exit_navigation_sim == id) {
                // An outside listener that returns true from onNaviBackClick takes over the back
                // action. Otherwise the exit panel is made visible before updateNaviInfoBars, so
                // the isShown check there hides the info bars while they animate out.
                AMapNaviViewListener listener = this.viewListener;
                if (listener == null || !listener.onNaviBackClick()) {
                    exitLayout.setVisibility(View.VISIBLE);
                    exitLayout.startAnimation(showFromLeftAnim);
                    updateNaviInfoBars();
                    navInfoLayout.startAnimation(hideToRightAnim);
                    navInfoSimLayout.startAnimation(hideToRightAltAnim);
                }
                return;
            }

            id = view.getId();
            AMapNavi naviEngine = this.naviEngine;
            int setting;
            if (R.id.exit_navi_tv == id) {
                DebugLog.print("AMapNaviView", "action:stopNavi");
                // Stops the engine, closes the panel, then tells any outside listener that
                // navigation was cancelled.
                naviEngine.stopNavi();
                hideExitPanel();
                AMapNaviViewListener listener = this.viewListener;
                if (listener != null) {
                    listener.onNaviCancel();
                }
                return;
            }

            setting = R.id.cancel_navi_tv;
            if (setting == view.getId()) {
                hideExitPanel();
                return;
            }

            setting = R.id.navigation_settings_portrait;
            if (setting == view.getId() || (R.id.navigation_settings_land == view.getId()) || (R.id.autonavi_continue_navi == view.getId())) {
                AMapNaviViewListener listener;
                // For any navi type other than 2 these buttons only forward to the outside
                // listener. For type 2 they toggle pause and resume, and set the same label on
                // both the landscape settings button and the continue button so the two stay in
                // step.
                if (naviEngine.getNaviType() != 2) {
                    listener = this.viewListener;
                    if (listener != null) {
                        listener.onNaviSetting();
                    }
                    return;
                }

                TextView simButton;
                String str;
                if ((this.naviRunning)) {
                    str = "开始";
                    simButton = this.settingsLandButton;
                    simButton.setText(str);
                    simButton = this.continueNaviButton;
                    simButton.setText(str);
                    naviEngine.pauseNavi();
                    this.naviRunning = false;
                    return;
                }

                str = "暂停";
                simButton = this.settingsLandButton;
                simButton.setText(str);
                simButton = this.continueNaviButton;
                simButton.setText(str);
                naviEngine.resumeNavi();
                this.naviRunning = true;
                return;
            }

            setting = R.id.navigation_road_switches;
            if (setting == view.getId()) {
                // The road switch asks the engine for parallel-road switch 1, and the elevate
                // switch below asks for 2.
                naviEngine.switchParallelRoad(1);
                return;
            }

            setting = R.id.navigation_elevate_switches;
            if (setting == view.getId()) {
                naviEngine.switchParallelRoad(2);
                return;
            }

            setting = R.id.navi_sdk_refresh;
            if (setting == view.getId()) {
                // Uses the default strategy from RouteUtils. recalculateRoute throttles repeat
                // taps and refuses after arrival.
                int recalcStrategy = RouteUtils.DEFAULT_STRATEGY;
                recalculateRoute(recalcStrategy);
                return;
            }

            if (R.id.autonavi_speed_mode == view.getId()
                    || R.id.sim_speed == view.getId()) {
                cycleEmulatorSpeed();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "onClick(View v)", throwable);
        }
    }

    @Override
    public final void onEndEmulatorNavi() {

    }

    @Override
    public final void onGetNavigationText(int i, String s) {

    }

    @Override
    public final void onGpsOpenStatus(boolean b) {

    }

    @Override
    public final void onGpsSignalWeak(boolean b) {

    }

    @Override
    public final void onInitNaviFailure() {

    }

    @Override
    public final void onInitNaviSuccess() {

    }

    /**
     * Stores the info for onUpdate, then updates the remaining figures, both info layouts, the
     * turn icon, the road name and the ETA. A supplied icon bitmap takes priority over the icon
     * type. The road name text is set before updateRoadNameVisibility, which reads it. Exceptions
     * are printed and dropped.
     */
    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
        if (innerNaviInfo == null) {
            return;
        }
        try {
            this.lastNaviInfo = innerNaviInfo;
            updateRemainingInfo(innerNaviInfo);
            landInfoLayout.updateNaviInfo(innerNaviInfo);
            portInfoLayout.updateNaviInfo(innerNaviInfo);
            Bitmap iconBitmap = null;

            if (nextTurnTipView != null) {
                if (innerNaviInfo.getIconBitmap() != null) {
                    iconBitmap = innerNaviInfo.getIconBitmap();
                    nextTurnTipView.setIconBitmap(iconBitmap);
                } else {
                    nextTurnTipView.setIconType(innerNaviInfo.getIconType());
                }
            }

            if (roadNameText != null) {
                roadNameText.setText(innerNaviInfo.getCurrentRoadName());
                updateRoadNameVisibility();
            }

            updateEtaText(innerNaviInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Location type 1 shows "--" instead of a speed. Otherwise the speed is cut to an int, so 57.9
     * shows as "57". A null location throws inside the outer try and is only printed.
     */
    @Override
    public final void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        try {
            boolean typeAI = 1 == aMapNaviLocation.getLocationType();
            com.amap.api.col._3nl.ii mapView = this.mapView;
            try {
                if (typeAI) {
                    mapView.setSpeed("--");
                } else {
                    int aSpeed = (int) aMapNaviLocation.getSpeed();
                    mapView.setSpeed(String.valueOf(aSpeed));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onLockMap(boolean b) {

    }

    /**
     * Passes true to processNightMode only when the map type is 6, and false for every other type.
     * Each view is null-checked, so one that was never bound is skipped.
     */
    @Override
    public final void onMapTypeChanged(int pMapType) {
        boolean dayMode = true;
        if (pMapType != 6) {
            dayMode = false;
        }

        TrafficButtonView trafficBtnView = this.trafficButtonView;
        if (trafficBtnView != null) {
            trafficBtnView.processNightMode(dayMode);
        }

        NightModeTextView settingsBtnView = this.settingsPortraitButton;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.settingsLandButton;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.exitPortraitButton;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.exitLandButton;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.remainingTimeText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.trafficLightCountText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        NightModeImageView lightImage = this.trafficLightImage;
        if (lightImage != null) {
            lightImage.processNightMode(dayMode);
        }

        settingsBtnView = this.remainingDistanceText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.exitNaviText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.cancelNaviText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
        }

        OverviewButtonView overviewBtnView = this.overviewButtonView;
        if (overviewBtnView != null) {
            overviewBtnView.processNightMode(dayMode);
        }

        ZoomButtonView zoomBtnView = this.zoomButtonView;
        if (zoomBtnView != null) {
            zoomBtnView.processNightMode(dayMode);
        }

        settingsBtnView = this.roadNameText;
        if (settingsBtnView != null) {
            settingsBtnView.processNightMode(dayMode);
            // Sets the same 15 dp horizontal padding as findViews again after processNightMode,
            // keeping the current top and bottom padding.
            settingsBtnView = this.roadNameText;
            Context padContext = this.context;
            int padDp = NaviUtils.dpToPx(padContext, 15);
            int topPadding = roadNameText.getPaddingTop();
            int rightPadding = NaviUtils.dpToPx(padContext, 15);
            int bottomPadding = roadNameText.getPaddingBottom();
            settingsBtnView.setPadding(padDp, topPadding, rightPadding, bottomPadding);
        }

        NightModeImageView refresh = this.refreshButton;
        if (refresh != null) {
            refresh.processNightMode(dayMode);
        }

        NightModeLinearLayout portInfo = this.navInfoLayout;
        if (portInfo != null) {
            portInfo.processNightMode(dayMode);
        }

        NightModeLinearLayout landInfo = this.navInfoSimLayout;
        if (landInfo != null) {
            landInfo.processNightMode(dayMode);
        }

        NightModeLinearLayout alert = this.alertLayout;
        if (alert != null) {
            alert.processNightMode(dayMode);
        }

        NightModeImageView roadSwitches = this.roadSwitchesImage;
        if (roadSwitches != null) {
            roadSwitches.processNightMode(dayMode);
        }

        NightModeImageView elevateSwitches = this.elevateSwitchesImage;
        if (elevateSwitches != null) {
            elevateSwitches.processNightMode(dayMode);
        }

        NightModeTextView forbiddenLabel = this.forbiddenLabel;
        if (forbiddenLabel != null) {
            forbiddenLabel.processNightMode(dayMode);
        }

        NightModeTextView continueNaviBtn = this.continueNaviButton;
        if (continueNaviBtn != null) {
            continueNaviBtn.processNightMode(dayMode);
        }

        NightModeTextView exitSimBtn = this.exitSimButton;
        if (exitSimBtn != null) {
            exitSimBtn.processNightMode(dayMode);
        }
    }

    @Override
    public final boolean onNaviBackClick() {
        return false;
    }

    @Override
    public final void onNaviCancel() {

    }

    /**
     * A missing or invalid not-avoid entry clears notAvoidInfo, which hides the banner. The banner
     * text is replaced only when the type label is non-empty, so an empty label keeps the previous
     * text. A distance of 0 or less hides the distance label.
     */
    @Override
    public final void onNaviInfoUpdate(NaviInfo navi) {
        String limitText = "";
        if (navi != null && navi.getNotAvoidInfo() != null && navi.getNotAvoidInfo().isValid()) {
            notAvoidInfo = navi.getNotAvoidInfo();
            String typeLabel = AMapNotAvoidInfo.getLimitText(notAvoidInfo.type);
            if (!TextUtils.isEmpty(typeLabel)) {
                limitText = typeLabel;
                forbiddenText.setText(limitText);
            }

            if (notAvoidInfo.distToCar > 0) {
                forbiddenLabel.setVisibility(View.VISIBLE);
                forbiddenLabel.setText(NaviUtils.formatDistance(notAvoidInfo.distToCar));
            } else {
                forbiddenLabel.setVisibility(View.GONE);
            }
        } else {
            notAvoidInfo = null;
        }

        updateForbiddenVisibility();
    }

    /**
     * updateMapCenter depends on the navi mode, so the center is recomputed whenever the mode
     * changes.
     */
    @Override
    public final void onNaviMapMode(int mapMode) {
        updateMapCenter();
    }

    @Override
    public final void onNaviRouteNotify(AMapNaviRouteNotifyData data) {

    }

    @Override
    public final void onNaviSetting() {

    }

    @Override
    public final void onNaviTurnClick() {

    }

    /**
     * Once the view has loaded, every view option is synced into the views and the engine.
     */
    @Override
    public final void onNaviViewLoaded() {
        checkViewOptions2();
    }

    @Override
    public final void onNaviViewShowMode(int showMode) {
        try {
            com.amap.api.col._3nl.ii mapView = this.mapView;
            // The overview buttons' checked state comes from mapView.getMapShowMode() being 2, not
            // from the showMode parameter. Only this part is inside the try.
            boolean changeVisible = (mapView.getMapShowMode()) == 2;
            OverviewButtonView overviewBtnView = this.overviewButtonView;
            if (overviewBtnView != null) {
                overviewBtnView = this.overviewButtonView;
                overviewBtnView.setChecked(changeVisible);
            }

            overviewBtnView = this.overviewButtonViewAlt;
            if (overviewBtnView != null) {
                overviewBtnView = this.overviewButtonViewAlt;
                overviewBtnView.setChecked(changeVisible);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        updateTrafficButton();
        updateRoadNameVisibility();
        updateSpeedView();
        updateRouteListButton();
        NaviInfoLayout_L landLayout = this.landInfoLayout;
        boolean continueFlag = (showMode) != 3;
        AMapNavi naviEngine = this.naviEngine;
        landLayout.updateLandContinueLayout(continueFlag, naviEngine.getNaviType());
        TextView keepOnText = this.keepOnCaptionText;
        // The ints are View constants: 0 is VISIBLE and 8 is GONE. In show mode 3 the keep-on
        // caption, zoom buttons and scale controls show, the refresh button shows for navi type 1,
        // and the remaining-info and ETA blocks hide. Any other mode reverses this.
        int keepVisibility = (showMode) != 3 ? 8 : 0;
        keepOnText.setVisibility(keepVisibility);
        LinearLayout remainingLayout = this.remainingInfoLayout;
        int remainingVisibility = (showMode) != 3 ? 0 : 8;
        remainingLayout.setVisibility(remainingVisibility);
        ZoomButtonView zoomBtn = this.zoomButtonView;
        int zoomVisibility = (showMode) == 3 ? 0 : 8;
        zoomBtn.setVisibility(zoomVisibility);
        NightModeImageView refreshBtn = this.refreshButton;
        int refreshVisibility = (showMode) == 3 && naviEngine.getNaviType() == 1 ? 0 : 8;
        refreshBtn.setVisibility(refreshVisibility);
        LinearLayout expectInfo = this.expectInfoLayout;
        int mapShowMode = (showMode) != 3 ? 0 : 8;
        expectInfo.setVisibility(mapShowMode);
        AMap aMap = this.aMap;
        if (aMap != null) {
            boolean scaleVisible = (showMode) == 3;
            aMap.getUiSettings().setScaleControlsEnabled(scaleVisible);
        }
    }

    @Override
    public final void onNextRoadClick() {

    }

    @Override
    public final void onPlayRing(int i) {

    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {
        Activity activity = this.activity;
        // Calling getClass() on the result makes a null return throw NullPointerException. No
        // catch surrounds it here, so the exception reaches the caller before the loading
        // indicator is shown.
        ActivityUtils.checkActivity(activity).getClass();
        activity = this.activity;
        NaviUtils.showLoading(activity);
    }

    @Override
    public final void onReCalculateRouteForYaw() {
        Activity activity = this.activity;
        ActivityUtils.checkActivity(activity).getClass();
        activity = this.activity;
        NaviUtils.showLoading(activity);
    }

    @Override
    public final void onScanViewButtonClick() {

    }

    @Override
    public final void onSelectRouteId(int i) {

    }

    @Override
    public final void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public final void onStartNavi(int i) {
        // mapView is told first, then the start-of-navigation view state is applied for the
        // current navi type.
        mapView.onNaviStart();
        updateNaviStartView();
    }

    @Override
    public final void onStopNavi() {

    }

    @Override
    public final void onSuggestChangePath(long i1, long i2, int i, String s) {

    }

    @Override
    public final void onTrafficStatusUpdate() {

    }

    @Override
    public final void onUpdate() {
        // Redraws the ETA from the cached guidance info. Before the first info arrives,
        // lastNaviInfo is null and nothing changes.
        updateEtaText(lastNaviInfo);
    }

    @Override
    public final void onUpdateGpsSignalStrength(int gpsStrength) {

        // Both orientation layouts get the same level, so switching orientation shows the current
        // GPS state.
        GpsSignalLevel level = GpsSignalLevel.fromStrength(gpsStrength);
        landInfoLayout.updateGpsStatus(level);
        portInfoLayout.updateGpsStatus(level);
    }

    @Override
    public final void onUpdateNaviPath() {
        // Debounced: any pending message 8 is removed before a new one is queued 1000 ms later.
        // Path updates arriving less than a second apart keep pushing it back, and the whole step
        // is skipped unless auto overview display is on.
        if (viewOptions.isAutoDisplayOverview()) {
            handler.removeMessages(8);
            handler.sendEmptyMessageDelayed(8, 1000L);
        }
    }

    @Override
    public final void onUpdateTmcStatus(NaviCongestionInfo congestionInfo) {

    }

    /**
     * Mirror of the exit-button branch in onClick. The panel is set GONE before updateNaviInfoBars
     * so the info bars become visible again and can animate in.
     */
    public final void hideExitPanel() {
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(hideToLeftAnim);
        updateNaviInfoBars();
        navInfoLayout.startAnimation(showFromRightAnim);
        navInfoSimLayout.startAnimation(showFromRightAltAnim);
    }

    /**
     * Must follow construction. It forwards the saved state, applies the view options to mapView,
     * sets up the start view, and registers the process-wide time-change receiver, which destroy
     * unregisters.
     */
    public final void onCreate3(Bundle bundle) {
        com.amap.api.col._3nl.ii mapView = this.mapView;
        try {
            mapView.onCreate(bundle);
            mapView.setViewOptions(viewOptions);
            updateNaviStartView();
            timeReceiver = TimeChangeBroadcastReceiver.getInstance();
            Context context = this.context;
            TimeChangeBroadcastReceiver receiver = timeReceiver;
            receiver.addOnTimeChangeCallBack(context, this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "onCreate(Bundle bundle)", throwable);
        }
    }

    /**
     * Synchronized on the controller and a no-op for null. With ETA mode 1 and at least one via
     * point, the arrival text is hidden, because updateRemainingInfo then shows figures for the
     * first via point. Otherwise it is hidden in show mode 3; in every other mode it is built from
     * the formatted remaining time, an optional suffix and the arrival clock time in the device's
     * 12- or 24-hour format.
     */
    public final synchronized void updateEtaText(InnerNaviInfo info) {
        if (info != null) {
            try {
                AMapNaviToViaInfo etaInfo = null;
                if (info.getToViaInfo() != null && info.getToViaInfo().length > 0) {
                    etaInfo = info.getToViaInfo()[0];
                }

                AMapNavi naviEngine = AMapNavi.getInstance(context);
                int etaMode = naviEngine.getNaviSetting().getEtaShowMode();
                if (etaMode != 1 || etaInfo == null) {
                    if (mapView.getMapShowMode() == 3) {
                        expectDateText.setVisibility(View.GONE);
                    } else {
                        boolean is24Hour = DateFormat.is24HourFormat(context);
                        StringBuffer etaBuffer = new StringBuffer();
                        etaBuffer.append(NaviUtils.formatTime(info.getPathRetainTime()));
                        String etaSuffix = NaviUtils.formatSuffix(is24Hour, info.getPathRetainTime());
                        if (etaSuffix != null) {
                            etaBuffer.append(etaSuffix);
                        }

                        String etaTimeText = NaviUtils.formatArrivalTime(info.getPathRetainTime(), is24Hour);
                        StringBuffer finalEta = etaBuffer.append(etaTimeText);
                        expectDateText.setVisibility(View.VISIBLE);
                        expectDateText.setText(finalEta.toString());
                    }
                    return;
                }

                expectDateText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the road name when the text is empty, when it equals the fixed placeholder name, in
     * show mode 3, or when the layout is switched off.
     */
    public final void updateRoadNameVisibility() {
        int visibility;
        TextView roadText = roadNameText;
        CharSequence text = roadText.getText();
        boolean emptyDash = TextUtils.isEmpty(text)
                || "无名道路".equals(roadText.getText().toString())
                || mapView.getMapShowMode() == 3;

        if (viewOptions.isLayoutVisible() && !emptyDash) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        roadText.setVisibility(visibility);
    }

    @Override
    public final void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public final void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public final void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public final void showOrHideCrossImage(boolean show) {
        // The task is posted to the main-looper handler, so the cross-image change runs on the
        // main thread whatever thread the callback arrives on.
        CrossImageTask crossTask = new CrossImageTask(show, this, 2);
        handler.post(crossTask);
    }

    /**
     * Acts only when the visibility flag changes. It then stores the new segment, truncated to
     * int, and queues task 24 only if the forbidden banner is currently on screen.
     */
    @Override
    public final void speedViewShowOrHideIntervalSegment(boolean visible, float segment) {
        boolean speedViewVisible = this.speedViewVisible;
        if (speedViewVisible != visible) {
            this.speedViewVisible = visible;
            int intervalSegment = (int) segment;
            this.speedIntervalSegment = intervalSegment;
            View forbiddenView = this.forbiddenLayout;
            boolean shown = forbiddenView.isShown();
            if (shown) {
                int actionId = 24;
                TaskRunnable renewRouteTask = new TaskRunnable(actionId, this);
                handler.post(renewRouteTask);
            }
        }
    }

    /**
     * The forbidden banner shows only when a not-avoid entry exists, the show mode is not 3,
     * compact mode is off and the destination has not been reached.
     */
    public final void updateForbiddenVisibility() {
        int visibility;
        AbstractNaviView mapView = this.mapView;
        if (mapView.getMapShowMode() == 3 || compactMode || mapView.isArrivedEnd() || notAvoidInfo == null) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        forbiddenLayout.setVisibility(visibility);
    }

    /**
     * Despite their names, fontSize holds the remaining time and maxFontSize the remaining
     * distance. These are first-via-point values under ETA mode 1 with a via point, and
     * whole-route values otherwise. A null info reaches info.getPathRetainTime() in the else
     * branch and the exception is printed.
     */
    public final void updateRemainingInfo(InnerNaviInfo info) {
        int maxFontSize;
        int fontSize;
        String timeText;
        int lightCount;
        Context context = this.context;
        try {
            AMapNaviToViaInfo etaInfo = null;
            if (info != null && info.getToViaInfo() != null && info.getToViaInfo().length > 0) {
                etaInfo = info.getToViaInfo()[0];
            }

            int etaShowMode = AMapNavi.getInstance(context).getNaviSetting().getEtaShowMode();
            if (etaShowMode == 1 && etaInfo != null) {
                fontSize = etaInfo.getTime();
                maxFontSize = etaInfo.getDistance();
                lightCount = etaInfo.getTrafficlightNum();
            } else {
                fontSize = info.getPathRetainTime();
                maxFontSize = info.getPathRetainDistance();
                lightCount = info.getRouteRemainLightCount();
            }

            timeText = NaviUtils.formatTime(fontSize);
            // The fonts shrink as the text gets longer. The digit count of the distance plus the
            // length of the formatted time is 15 or more for a 4-point cut, and 14 for a 2-point
            // cut. Example: distance 123456 (6 digits) with a 9-character time totals 15, so the
            // sizes become 19 and 11 and the light icon 15 dp.
            int distLen = String.valueOf(maxFontSize).length();
            int timeLen = timeText.length();
            int charCount = distLen + timeLen;
            int reduceFont = 0;
            if (charCount >= 15) {
                reduceFont = 4;
            } else if (charCount > 13) {
                reduceFont = 2;
            }

            if (remainingDistanceText != null) {
                int baseLargeSize = 23 - reduceFont;
                int baseSmallSize = 15 - reduceFont;
                SpannableStringBuilder distanceSpan = NaviUtils.distanceSpan(maxFontSize, baseLargeSize, baseSmallSize);
                remainingDistanceText.setText(distanceSpan);
            }

            if (remainingTimeText != null) {
                int baseLargeSize = 23 - reduceFont;
                int baseSmallSize = 15 - reduceFont;
                SpannableStringBuilder timeSpan = NaviUtils.timeSpan(baseLargeSize, baseSmallSize, timeText);
                remainingTimeText.setText(timeSpan);
            }

            if (this.trafficLightCountText != null) {
                // The traffic-light count and icon show only when there is at least one light and
                // the distance value is below 100000.
                boolean hasLight = lightCount > 0 && maxFontSize < 100000;
                if (hasLight) {
                    this.trafficLightCountText.setVisibility(View.VISIBLE);
                    this.trafficLightImage.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = this.trafficLightImage.getLayoutParams();
                    int lightSize = NaviUtils.dpToPx(context, 19 - reduceFont);
                    params.width = params.height = lightSize;
                    this.trafficLightImage.setLayoutParams(params);
                    String countText = String.valueOf(lightCount);
                    this.trafficLightCountText.setText(NaviUtils.trafficLightSpan(23 - reduceFont, 0, countText, ""));
                } else {
                    this.trafficLightCountText.setVisibility(View.GONE);
                    this.trafficLightImage.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public final void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public final void updateBackupPath(NaviPath[] bkPaths) {

    }

    @Override
    public final void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfo) {

    }

    @Override
    public final void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    /**
     * After arrival it shows a toast and does nothing else. Otherwise it shows loading and asks
     * the engine to recalculate, and the completion callbacks hide the loading again.
     * lastRecalcTime is taken after the engine call returns.
     */
    public final void recalculateRoute(int strategy) {
        boolean arriveFlag = mapView.isArrivedEnd();
        Context context = this.context;
        if (arriveFlag) {
            ToastUtils.show(context, "已到达目的地");
            return;
        }

        Activity activity = this.activity;
        // A null return from checkActivity makes getClass() throw NullPointerException. Nothing
        // catches it here, so onClick's catch logs it and no recalculation starts.
        ActivityUtils.checkActivity(activity).getClass();

        long now = System.currentTimeMillis();
        // Throttle manual recalculation to at most once every 6 seconds
        if (now - lastRecalcTime > 6000) {
            Activity loadingTarget = this.activity;
            NaviUtils.showLoading(loadingTarget);
            naviEngine.reCalculateRoute(strategy);
            lastRecalcTime = System.currentTimeMillis();
        } else {
            ToastUtils.show(context, "当前为最优路线");
        }
    }

    /**
     * Teardown for onCreate3 and the constructor. It hides loading, removes the time callback and
     * engine listeners, drops every queued handler message and callback (a null token matches
     * all), detaches the overlays and destroys mapView. Everything is in one try, so an exception
     * skips the remaining steps and is logged.
     */
    public final void destroy() {
        AMapNavi naviEngine = this.naviEngine;
        try {
            Activity activity = this.activity;
            NaviUtils.hideLoading(activity);
            TimeChangeBroadcastReceiver timeReceiver = this.timeReceiver;
            if (timeReceiver != null) {
                Context context = this.context;
                timeReceiver.removeOnTimeChangeCallBack(context, this);
            }

            naviEngine.removeAMapNaviListener(this);
            naviEngine.removeParallelRoadListener(this);
            handler.removeCallbacksAndMessages(null);
            rootLayout.removeAllViews();
            com.amap.api.col._3nl.ii mapView = this.mapView;
            mapView.onDestroy();
            // ViewInflater holds these fields statically, so this reset affects every user of
            // ViewInflater in the process, not only this controller.
            ViewInflater.cachedResources = null;
            ViewInflater.initialized = false;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorLogger2.logError("AMapNaviView", "onDestroy()", th);
        }
    }

    /**
     * The array, int and string overloads below have empty bodies. Only the object-based overloads
     * earlier in the class, such as notifyParallelRoad(AMapNaviParallelRoadStatus) and
     * onCalculateRouteSuccess(AMapCalcRouteResult), change the screen.
     */
    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficInfos) {

    }

    @Override
    public final void onGetNavigationText(String s) {

    }

    @Override
    public final void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public final void onCalculateRouteFailure(int errorCode) {

    }

    @Override
    public final void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

    }

    @Override
    public final void notifyParallelRoad(int parallelStatus) {

    }
}
