/*
 * Wraps the native navigation core: the constructor builds an InitConfig from device, resource and
 * app-key data, starts the core with a GuideEventRouter as its callback target, registers a
 * connectivity receiver and binds the shared SensorTracker. Coordinate requests are converted to
 * CorePoiInfo and passed straight to the core. NaviPoi requests are stored in fields and run as
 * background tasks on DownloadQueue.executor, where the static helpers resolve POI ids against
 * poiItemCache, which searchPoiBatch fills. Results and guidance state go back to listeners as
 * numbered messages on the NaviListenerHub handler. currentRouteIndex and routeType together
 * decide whether a new request is accepted, and destroy releases sensors, receiver, core and hub.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviNetWorkProxy;
import com.amap.api.navi.core.network.NetworkStateReceiver;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.autonavi.ae.guide.NaviInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class NaviController {
    public static boolean globalFlag;
    /**
     * Stays null if the constructor throws before creating it, which is why most engine calls
     * check it first.
     */
    public AMapNaviCoreManager naviCore;
    /**
     * Receives the core's callbacks; its session and routeConverter are read by
     * notifyEngineLocationUpdate, resolveBearing and the two path getters.
     */
    public GuideEventRouter coreObserver;
    public Context appContext;
    public SensorTracker sensorLocator;
    public NetworkStateReceiver networkReceiver;
    /**
     * Queried by resolveBearing for a stored bearing near a coordinate; the code treats a returned
     * 0.1111F as no result.
     */
    public ListenerAdapter dataHolder;
    /**
     * Shared hub that listeners are attached to; this class posts init results (32/34), errors
     * (29/41) and route selection (26) to it, and destroy nulls it.
     */
    public NaviListenerHub uiHandler;
    public AMapNaviNetWorkProxy networkProxy;
    /**
     * Holds the internal index that toRouteIndex produces, so route kinds 1, 3, 2, 4 are stored as
     * 0, 1, 2, 3; a request of another kind is rejected with code 29 while currentRouteIndex is
     * set.
     */
    public int routeType = 0; // 0: driving
    /**
     * -1 until selectRouteAndStartNavi succeeds, then the 1-based index passed to it; any other
     * value makes the request methods compare route kinds.
     */
    public int currentRouteIndex = -1;
    public boolean ready = false;
    /**
     * Passed to setEmulatorNaviSpeed once during construction.
     */
    public int emulatorSpeed = 60;
    /**
     * Loaded from the "car_network_locate_cache" preference, false when the key is absent.
     */
    public boolean cacheLocate = false;
    public boolean active = false;
    /** 收到过新的定位，尚待引擎处理 */
    public boolean pending = false;
    /** 引擎报告的 GPS 信号为强 */
    public boolean gpsSignalFlag = false;
    public long lastUpdateTime = 0;
    /**
     * The last NaviPoi request, recorded by calcDriveRouteAsync and the NaviPoi overload of
     * calculateDriveRoute before their tasks are queued; routeData is recorded only by
     * calcDriveRouteAsync.
     */
    public NaviPoi startPoi = null;
    public NaviPoi endPoi = null;
    public List<NaviPoi> wayPois = null;
    public int strategy = 0;
    public byte[] routeData = null;
    public JSONObject statsJson = null;
    /**
     * Keys are always normalizePoiId results, so lookups match regardless of id case;
     * searchPoiBatch fills it, the get*PoiItem helpers read it, destroy clears it.
     */
    public final HashMap<String, PoiItem> poiItemCache = new HashMap<>();
    public int counter = 0;

    public final String encodedTokenA = "MR1hUQlRLUQ==";
    public final String encodedTokenB = "IVExUUlVF";

    /**
     * All setup runs in one try block, so a throwable stops the remaining steps, leaves the later
     * fields null and is only printed and logged.
     */
    public NaviController(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            this.uiHandler = NaviListenerHub.getInstance();
            String devId = DeviceInfo.getDeviceId(appContext);
            // An empty device ID is replaced by a fixed default so config.deviceID is never empty.
            if (TextUtils.isEmpty(devId)) {
                devId = "00000000";
            }

            // Supplies the root path, configuration content, offline data path and 3D crossing
            // path copied into the config below.
            GLMapEngine.InitParam initParam = AeUtil.initResource(appContext);

            // 创建配置对象
            InitConfig config = new InitConfig();
            config.rootPath = initParam.mRootPath;
            config.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            config.configFileContent = initParam.mConfigContent;
            config.dataFilePath = initParam.mOfflineDataPath;
            config.p3dCrossPath = initParam.mP3dCrossPath;
            config.deviceID = devId;
            config.userCode = "An_AMapLBS_ADR";
            config.password = StringTable.decode("YbWFwbGJzMjAxNg==");
            config.userBatch = "0";
            // The navipath, cache and res directories are resolved from the application context.
            config.naviPath = NaviUtils.getDirPath(appContext, "navipath");
            config.cachePath = NaviUtils.getDirPath(appContext, "cache");
            config.resPath = NaviUtils.getDirPath(appContext, "res");
            config.appKey = CollectionUtils.getApiKey(appContext);
            config.sdkVersion = "10.0.800";
            config.motorUserCode = "An_AMapLBS_Moto_ADR";
            config.motorPassword = "An_AMapLBS_Moto_ADR";
            config.model = Build.MODEL;
            config.systemVersion = Build.VERSION.RELEASE;
            config.brand = Build.BRAND;
            config.horusAssetsPath = context.getFilesDir().getAbsolutePath()
                    + File.separator + "horusAssets" + File.separator;

            this.naviCore = new AMapNaviCoreManager();
            // Created before init because init receives it as the callback target.
            this.coreObserver = new GuideEventRouter(this.appContext, this);
            boolean initialized = false;
            // Wrapped on its own so that a missing native library leaves initialized false and
            // construction continues; other throwables still reach the outer catch.
            try {
                initialized = naviCore.init(config, this.coreObserver);
            } catch (UnsatisfiedLinkError ule) {
                ule.toString();
            }
            this.naviCore.setEmulatorNaviSpeed(emulatorSpeed);
            AMapNaviCoreManager.setTheAppInForeground(true);
            // Tells listeners, 150 ms later, whether the core started: message 32 on success, 34
            // on failure.
            this.uiHandler.sendEmptyMessageDelayed(initialized ? 32 : 34, 150);
            AeUtil.initResource(this.appContext);
            this.networkReceiver = new NetworkStateReceiver();
            IntentFilter filter = new IntentFilter();
            // Listens for connectivity changes; destroy unregisters this same receiver.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.appContext.registerReceiver(this.networkReceiver, filter);

            // 获取传感器单例
            Context sensorContext = this.appContext;
            // Double-checked lazy creation under the class lock; destroy sets instance back to
            // null, so the next controller gets a fresh tracker.
            if (SensorTracker.instance == null) {
                synchronized (SensorTracker.class) {
                    if (SensorTracker.instance == null) {
                        SensorTracker.instance = new SensorTracker(sensorContext);
                    }
                }
            }
            this.sensorLocator = SensorTracker.instance;

            // Makes this controller the target of the tracker's callbacks until destroy clears it.
            this.sensorLocator.sensorCallback = this;
            Handler sensorHandler = this.sensorLocator.listener;
            // With a handler present the state change to 2 is posted as message 1 with arg1 2 and
            // runs on the tracker's thread; without one the state is written directly.
            if (sensorHandler != null) {
                sensorHandler.obtainMessage(1, 2, 0).sendToTarget();
            } else {
                this.sensorLocator.state = 2;
            }

            this.cacheLocate = PreferenceUtils.getBoolean(this.appContext, "car_network_locate_cache", false);
            // Reports whether init succeeded: amap_navi_load is "1" or "0" from initialized, with
            // navi type "0".
            NaviLogEvent logEvent = new NaviLogEvent(this.appContext, "navi", "10.0.800", "O005");
            JSONObject logObj = new JSONObject();
            logObj.put("amap_navi_load", initialized ? "1" : "0");
            logObj.put("amap_navi_type", "0");
            logEvent.setContent(logObj.toString());
            LogReporter.report(logEvent, this.appContext);
            return;
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "constructor", t);
        }
    }

    /**
     * Maps an external route kind to the internal index kept in routeType: 1→0, 3→1, 2→2, 4→3,
     * anything else →-1. For example travel type 3 yields 1, and a request of kind 5 yields -1,
     * which never equals a stored index.
     */
    public static int toRouteIndex(int type) {
        if (1 == type) {
            return 0;
        }
        if (3 == type) {
            return 1;
        }
        if (2 == type) {
            return 2;
        }
        if (4 == type) {
            return 3;
        }
        return -1;
    }

    /**
     * Collects the ids of start, end and via POIs not yet in poiItemCache, fetches them in one
     * batch request and caches the returned items under normalized keys. Returns null both when
     * nothing needs fetching and when the request succeeds; only a failed request produces an
     * AMapCalcRouteResult carrying an error code and description.
     */
    public static AMapCalcRouteResult searchPoiBatch(NaviController controller, NaviPoi start, NaviPoi end, List<NaviPoi> viaPois) {
        HashMap<String, PoiItem> cache = controller.poiItemCache;
        ArrayList<String> idList = new ArrayList<>();
        // The cache is checked with the normalized id, but the raw id is what goes into the
        // request list.
        if (start != null && !TextUtils.isEmpty(start.getPoiId()) && cache.get(NaviController.normalizePoiId(start.getPoiId())) == null) {
            idList.add(start.getPoiId());
        }
        if (end != null && !TextUtils.isEmpty(end.getPoiId()) && cache.get(NaviController.normalizePoiId(end.getPoiId())) == null) {
            idList.add(end.getPoiId());
        }
        if (viaPois != null && viaPois.size() > 0) {
            for (NaviPoi poi : viaPois) {
                if (poi != null && !TextUtils.isEmpty(poi.getPoiId()) && cache.get(NaviController.normalizePoiId(poi.getPoiId())) == null) {
                    idList.add(poi.getPoiId());
                }
            }
        }
        if (idList.size() <= 0)
            return null;
        BatchRequestParam param = new BatchRequestParam();
        param.poiIds = idList;
        AMapCalcRouteResult result = null;
        // If the NetworkContext can't be built, target stays null and the request is still
        // attempted.
        AdSdkBridge bridge = new AdSdkBridge(13, false);
        bridge.target = null;
        try {
            NetworkContext holder = new NetworkContext();
            holder.context = controller.appContext.getApplicationContext();
            bridge.target = holder;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Returned keys are normalized before caching so later lookups by any-case id match;
            // entries with empty keys are dropped.
            Map<String, PoiItem> filterResult = bridge.requestNetworkMap(param);
            if (filterResult != null) {
                for (Map.Entry<String, PoiItem> entry : filterResult.entrySet()) {
                    String key = NaviController.normalizePoiId(entry.getKey());
                    if (!TextUtils.isEmpty(key)) {
                        cache.put(key, entry.getValue());
                    }
                }
            }

            return null;
        } catch (AmapException e) {

            // 根据异常码构造AMapCalcRouteResult对象的错误码
            int mappedCode = 13;
            // Translates the service error code into a route-calculation error code: 1002→13, the
            // network group (1102, 1103, 1802–1804, 1806)→2, 1009→24, 1010→17, 1008→22, anything
            // else →19. For example 1803 becomes 2, whose text below is the network-busy message.
            switch (e.errorCode) {
                case 1002:
                    mappedCode = 13; // 算路失败，key非法或过期
                    break;
                case 1806:
                case 1102:
                case 1103:
                case 1802:
                case 1803:
                case 1804:
                    mappedCode = 2; // 网络异常
                    break;
                case 1009:
                    mappedCode = 24;
                    break;
                case 1010:
                    mappedCode = 17; // 算路失败,请求超出配额
                    break;
                case 1008:
                    mappedCode = 22; // 算路失败,MD5安全码未通过验证
                    break;
                default:
                    mappedCode = 19; // 算路失败,未知错误原因
                    break;
            }

            result = new AMapCalcRouteResult(mappedCode);

            // 根据错误码设置相应的错误描述
            StringBuilder errorDesc = new StringBuilder();
            String errorMsg;

            // Picks the description by mapped code; the position of the default label doesn't
            // affect matching, so 13 still gets its own text while 19 and 24 take the default.
            switch (mappedCode) {
                case 3:
                    errorMsg = "起点不在支持范围内";
                    break;
                case 6:
                    errorMsg = "终点不在支持范围内";
                    break;
                case 2:
                    errorMsg = "网络不畅，请稍后重试";
                    break;
                case 12:
                    errorMsg = "途经点附近无道路，请重新设置";
                    break;
                case 10:
                    errorMsg = "起点附近无道路，请重新设置";
                    break;
                case 11:
                    errorMsg = "终点附近无道路，请重新设置";
                    break;
                case 17:
                    errorMsg = "算路失败,请求超出配额";
                    break;
                case 22:
                    errorMsg = "算路失败,MD5安全码未通过验证";
                    break;
                case 20:
                    errorMsg = "路线距离太长，超出最大范围";
                    break;
                default:
                    errorMsg = "路线请求失败，请稍后重试";
                    break;
                case 13:
                    errorMsg = "算路失败,key非法或过期";
                    break;
            }
            // The "[POI搜索]" suffix marks that the failure came from POI lookup, and the detail
            // keeps the exception message.
            result.setErrorDescription(errorDesc.append(errorMsg).append("[POI搜索]").toString());
            result.setErrorDetail(e.getMessage());

            e.printStackTrace();
        } catch (Throwable e) {
            // Any non-service failure is reported as code 19.
            result = new AMapCalcRouteResult(19);
            result.setErrorDescription("未知错误[POI搜索]");
            result.setErrorDetail(e.getMessage());
            ErrorLogger2.logError("A8C", "batchSearchPOI", e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Prefers the cached item for the POI's id; otherwise builds a PoiItem from the coordinate
     * with a null id and the name as both title and snippet. Returns null when the POI is null or
     * has neither a cached id nor a coordinate.
     */
    public static PoiItem getEndPoiItem(NaviController controller, NaviPoi naviPoi) {
        PoiItem poiItem = null;

        if (naviPoi == null) {
            return poiItem;

        } else {
            try {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = controller.poiItemCache.get(NaviController.normalizePoiId(naviPoi.getPoiId()));
                }

                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, point, naviPoi.getName(), naviPoi.getName());
                }

                return poiItem;

            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger2.logError("A8C", "getEndPoiItem", e);
            }
        }

        return poiItem;
    }

    /**
     * Resolves each waypoint like getEndPoiItem, except that a built item keeps the waypoint's id.
     * Null entries and entries with neither a cached id nor a coordinate are dropped, so the
     * result can be shorter than the input; on a throwable the items collected so far are
     * returned.
     */
    public static List<PoiItem> getWayPoiItems(NaviController controller, List<NaviPoi> waypoints) {
        ArrayList<PoiItem> poiItemList = new ArrayList<>();

        if (waypoints != null && !waypoints.isEmpty()) {
            try {
                PoiItem poiItem;

                for (NaviPoi naviPoi : waypoints) {
                    if (naviPoi != null) {
                        poiItem = null;

                        if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                            poiItem = controller.poiItemCache.get(NaviController.normalizePoiId(naviPoi.getPoiId()));
                        }

                        if (poiItem == null && naviPoi.getCoordinate() != null) {
                            LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                            poiItem = new PoiItem(naviPoi.getPoiId(), point, naviPoi.getName(), naviPoi.getName());
                        }

                        if (poiItem != null) {
                            poiItemList.add(poiItem);
                        }
                    }
                }

                // Keeps the first 16 items, the same limit the coordinate overloads of
                // calculateDriveRoute apply to via points; the result is a subList view of the
                // built list.
                if (poiItemList.size() > 16) {
                    return poiItemList.subList(0, 16);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger2.logError("A8C", "getWayPoiItem", e);
            }
        }

        return poiItemList;
    }

    /**
     * Stores the strategy in AltitudeHolder.routeIndex, converts the items and asks the core for a
     * drive route. Only the start receives the bearing; end and waypoints get 0.1111F so no angle
     * is set on them. Returns false when the core is null or conversion or the call throws.
     */
    public static boolean calcDriveRouteInternal(NaviController controller, PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float bearing) {
        try {
           AltitudeHolder.routeIndex = strategy;
           CorePoiInfo startCorePoi = convertPoiItem(startPoiItem, bearing);
           CorePoiInfo endCorePoi = convertPoiItem(endPoiItem, 0.1111F);

            ArrayList<CorePoiInfo> wayCorePois = new ArrayList<>();
            if (wayPoiItems != null) {
                for (PoiItem wayPoi : wayPoiItems) {
                    wayCorePois.add(convertPoiItem(wayPoi, 0.1111F));
                }
            }
            if(controller.naviCore != null) {
            return controller.naviCore.calculateDriveRoute(startCorePoi, endCorePoi, wayCorePois, strategy);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "calculateDriveRoute internal", t);
            return false;
        }
        return false;
    }

    /**
     * Same conversion as calcDriveRouteInternal, but the end point also receives the bearing, and
     * the core is given prebuilt routeData instead of calculating a route.
     */
    public static boolean pushDriveRouteInternal(NaviController controller, PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float bearing, byte[] routeData) {
        try {
            AltitudeHolder.routeIndex = strategy;
            CorePoiInfo startCorePoi = convertPoiItem(startPoiItem, bearing);
            CorePoiInfo endCorePoi = convertPoiItem(endPoiItem, bearing);

            ArrayList<CorePoiInfo> wayCorePois = new ArrayList<>();
            if (wayPoiItems != null) {
                for (PoiItem wayPoi : wayPoiItems) {
                    wayCorePois.add(convertPoiItem(wayPoi, 0.1111F));
                }
            }
            if(controller.naviCore != null) {
                return controller.naviCore.pushDriveRoute(routeData, startCorePoi, endCorePoi, wayCorePois, strategy);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "cdrp", t);
            return false;
        }

        return false;
    }

    /**
     * Like pushDriveRouteInternal, with deviateData passed to the core alongside routeData.
     */
    public static boolean pushRouteGuideInternal(NaviController controller, PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float bearing, byte[] routeData, byte[] deviateData) {
        try {
            AltitudeHolder.routeIndex = strategy;
            CorePoiInfo startCorePoi = convertPoiItem(startPoiItem, bearing);
            CorePoiInfo endCorePoi = convertPoiItem(endPoiItem, bearing);

            ArrayList<CorePoiInfo> wayCorePois = new ArrayList<>();
            if (wayPoiItems != null) {
                for (PoiItem wayPoi : wayPoiItems) {
                    wayCorePois.add(convertPoiItem(wayPoi, 0.1111F));
                }
            }
            if(controller.naviCore != null){
            return controller.naviCore.pushRouteGuide(routeData, deviateData, startCorePoi, endCorePoi, wayCorePois, strategy);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "cdrp", t);
            return false;
        }

        return false;
    }

    /**
     * Same lookup as getEndPoiItem: cached item first, then a PoiItem built from the coordinate
     * with a null id; null when neither is available.
     */
    public static PoiItem getStartPoiItem(NaviController controller, NaviPoi naviPoi) {
        PoiItem poiItem = null;
        if (naviPoi == null) {
            return poiItem;
        } else {
            try {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = controller.poiItemCache.get(NaviController.normalizePoiId(naviPoi.getPoiId()));
                }
                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, point, naviPoi.getName(), naviPoi.getName());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorLogger2.logError("A8C", "getStartPoiItem", t);
            }

        }
        return poiItem;
    }

    /**
     * Copies the coordinate into a new NaviLatLng. For example a bearing of 90F sets startAngle to
     * 90, while 0.1111F leaves CorePoiInfo's default untouched. A null input returns null.
     */
    public static CorePoiInfo toCorePoiInfo(NaviLatLng naviLatLng, float bearing) {
        if (naviLatLng == null) {
            return null;
        } else {
            CorePoiInfo corePoi = new CorePoiInfo();
            try {
                corePoi.locPoint = new NaviLatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                // 0.1111F 表示未指定方向
                if (bearing != 0.1111F) {
                    corePoi.startAngle = bearing;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return corePoi;
        }
    }

    /**
     * Copies id, location, entrance, type code, parent id and title into a CorePoiInfo, applying
     * the bearing only when it isn't 0.1111F. A throwable midway returns the partly filled object;
     * null input returns null.
     */
    public static CorePoiInfo convertPoiItem(PoiItem poiItem, float bearing) {
        if (poiItem == null) {
            return null;
        } else {
            CorePoiInfo corePoi = new CorePoiInfo();
            try {
                corePoi.mid = poiItem.getPoiId();
                if (poiItem.getLatLonPoint() != null) {
                    corePoi.locPoint = new NaviLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                }

                if (poiItem.getEnter() != null) {
                    corePoi.enterLocPoint = new NaviLatLng(poiItem.getEnter().getLatitude(), poiItem.getEnter().getLongitude());
                }

                corePoi.typeCode = poiItem.getTypeCode();
                corePoi.parentID = poiItem.getParentid();
                corePoi.name = poiItem.getTitle();
                if (bearing != 0.1111F) {
                    corePoi.startAngle = bearing;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return corePoi;
        }
    }

    /**
     * Upper-cases with Locale.ENGLISH so cache keys don't vary with the device locale; for example
     * "abc1" becomes "ABC1". Empty or null input gives null.
     */
    public static String normalizePoiId(String poiId) {
        if (TextUtils.isEmpty(poiId)) {
            return null;
        } else {
            return poiId.toUpperCase(Locale.ENGLISH);
        }
    }

    /**
     * Ignored unless the core exists and element, attribute and value are all non-empty.
     */
    public final void setConfigXmlElementAttribute(int configType, String element, String attribute, String value) {
        if (this.naviCore != null && !TextUtils.isEmpty(element) && !TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(value)) {
            try {
                this.naviCore.configXMLElementAttrib(configType, element, attribute, value);
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorLogger2.logError("AMapNaviCore", "configXMLElementAttrib", t);
            }

        }
    }

    /**
     * Pushes the latest guidance state held in coreObserver's session to the listener hub, in
     * order: location (22), per-path info (60), current guide info (1 and 27), parallel roads (6),
     * then 63 and the GPS signal strength (36). Afterwards the chosen path is posted as 47 on the
     * route converter's handler unless its path state status is 2.
     */
    public final void notifyEngineLocationUpdate() {
        if (this.coreObserver != null) {
            // 获取会话数据并派发事件
            GuideSession session = (GuideSession) coreObserver.session;
            NaviListenerHub dispatcher = (NaviListenerHub) session.handler;
            if (dispatcher != null) {

                // 1. 派发AMapNaviLocation事件 (22)
                if (session.location != null) {
                    dispatcher.obtainMessage(22, session.location).sendToTarget();
                }

                // 2. 转换并派发InnerNaviInfo数组事件 (60)
                NaviInfo[] naviInfos = (NaviInfo[]) session.naviInfos;
                if (naviInfos != null) {
                    // Builds one InnerNaviInfo per NaviInfo in the same order, copying remaining
                    // distance and time, path id, segment index and link index.
                    InnerNaviInfo[] innerNaviInfos = new InnerNaviInfo[naviInfos.length];
                    int idx = 0;
                    for (NaviInfo info : naviInfos) {
                        innerNaviInfos[idx] = new InnerNaviInfo();
                        innerNaviInfos[idx].setPathRetainDistance(info.routeRemainDist);
                        innerNaviInfos[idx].setPathRetainTime(info.routeRemainTime);
                        innerNaviInfos[idx].setPathId(info.pathID);
                        innerNaviInfos[idx].setCurStep(info.curSegIdx);
                        innerNaviInfos[idx].setCurLink(info.curLinkIdx);
                        idx++;
                    }
                    // Messages 1 and 27 are sent here only when naviInfoEvent is not set, since
                    // step 3 sends them otherwise, so listeners receive them once per update.
                    if (session.naviInfoEvent == null) {
                        dispatcher.obtainMessage(1, session.naviInfo).sendToTarget();
                        dispatcher.obtainMessage(27, session.innerNaviInfo).sendToTarget();
                    }
                    dispatcher.obtainMessage(60, innerNaviInfos).sendToTarget();
                }

                // 3. 派发naviInfoEvent事件
                if (session.naviInfoEvent != null) {
                    dispatcher.obtainMessage(1, session.naviInfo).sendToTarget();
                    dispatcher.obtainMessage(27, session.innerNaviInfo).sendToTarget();
                }

                // 4. 派发平行路线信息事件 (6)
                if (session.parallelRoads != null) {
                    dispatcher.obtainMessage(6, session.parallelRoads).sendToTarget();
                }

                dispatcher.sendEmptyMessage(63);

                // The hub's gpsSignalStrength is sent as the message object.
                dispatcher.obtainMessage(36, dispatcher.gpsSignalStrength).sendToTarget();
            }

            // 更新备选路线
            RouteConverter rc = (RouteConverter) coreObserver.routeConverter;
            try {
                // Failures reading the converter are logged here without stopping the caller.
                if (rc.pathState.status != 2) {
                    Handler handler = rc.handler;
                    if (handler != null) {
                        handler.obtainMessage(47, rc.chosenPath).sendToTarget();
                    }
                }
            } catch (Throwable t) {
                ErrorLogger2.logError("rObserver", "updateBackupPath", t);
            }
        }
    }

    /**
     * Returns fallbackBearing unchanged unless it is the 0.1111F marker. Otherwise asks dataHolder
     * for a bearing near the start, or near AltitudeHolder.locate's position when the start is
     * invalid; if that also yields 0.1111F and the current GPS fix is within 100 m, the fix's
     * bearing is used. For example, with a valid start, no stored bearing and a fix 40 m away
     * heading 270, the result is 270.
     */
    public final float resolveBearing(NaviLatLng location, float fallbackBearing) {
        if (fallbackBearing != 0.1111F) {
            return fallbackBearing;
        }

        try {
            // 从会话数据中获取当前GPS位置（用于方位角选择）
            AMapNaviLocation currentLocation = (AMapNaviLocation) ((GuideSession) coreObserver.session).location;

            // 确定起点坐标是否有效
            boolean isValidOrigin = false;
            if (location != null) {
                try {
                    double lng = location.getLongitude();
                    double lat = location.getLatitude();

                    // 检查经纬度是否在 [0,180] x [0,90] 范围内
                    isValidOrigin = (lng >= 0.0 && lng <= 180.0) && (lat >= 0.0 && lat <= 90.0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 如果起点坐标无效，改用 AltitudeHolder 提供的位置
            if (!isValidOrigin) {
                NaviLatLng altitudeHolderLoc = AltitudeHolder.locate(appContext);

                fallbackBearing = dataHolder.bearingNear(
                    altitudeHolderLoc.getLatitude(),
                    altitudeHolderLoc.getLongitude()
                );

                // 如果查找失败，检查当前GPS位置
                if (fallbackBearing == 0.1111F && currentLocation != null) {
                    // 如果当前GPS在该位置的100米范围内，使用当前GPS方位角
                    if (NaviUtils.distance(currentLocation.getCoord(), altitudeHolderLoc) < 100.0f) {
                        fallbackBearing = currentLocation.getBearing();
                    }
                }
            }
            // 起点坐标有效，使用起点位置计算方位角
            else {
                fallbackBearing = dataHolder.bearingNear(
                    location.getLatitude(),
                    location.getLongitude()
                );

                // 如果查找失败，检查当前GPS位置
                if (fallbackBearing == 0.1111F && currentLocation != null) {
                    // 如果当前GPS在起点位置的100米范围内，使用当前GPS方位角
                    if (NaviUtils.distance(currentLocation.getCoord(), location) < 100.0f) {
                        fallbackBearing = currentLocation.getBearing();
                    }
                }
            }
        } catch (Throwable t) {
            // Any throwable returns whatever bearing had been reached, 0.1111F if none.
            t.printStackTrace();
        }

        return fallbackBearing;
    }

    /**
     * Routes from no explicit start to a POI given only by id; isStartPoi is true and waypoints
     * are built from bare ids.
     */
    public final void calculateDriveRouteByEndPoiId(int strategy, String endPoiId, List<String> wayPoiIds) {
        try {
            NaviPoi endPoi = new NaviPoi(null, null, endPoiId);
            ArrayList<NaviPoi> wayPois = new ArrayList<>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (String poiId : wayPoiIds) {
                    wayPois.add(new NaviPoi(null, null, poiId));
                }
            }
            calcDriveRouteAsync(null, endPoi, wayPois, strategy, null, true);
        } catch (Throwable t) {
            ErrorLogger2.logError("A8C", "calculateDriveRoute by poiId without start point", t);
        }
    }

    /**
     * Converts a location fix into the core's LocationInfo and hands it over with setGpsInfo. Type
     * 1 passes speed and bearing with source 0 and sub-source 0; a detail starting with "-5" gives
     * sub-source -5; type 5 gives 2 and type 6 gives 3. Every other case keeps source 1,
     * sub-source -999 and speed and course -1.
     */
    public final void setLocationInfo(AMapLocation amapLocation, int stat) {
        if (this.naviCore != null) {
            try {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.lat = amapLocation.getLatitude();
                locationInfo.lon = amapLocation.getLongitude();
                locationInfo.accuracy = amapLocation.getAccuracy();
                locationInfo.alt = (float) amapLocation.getAltitude();
                float gpsSpeed = -1.0F;
                float gpsBearing = -1.0F;
                int sourceType = 1;
                int locationErrorCode = -999;

                String locType = "unknown";
                String locationDetail = amapLocation.getLocationDetail();
                if (locationDetail != null) {
                    // Only the text before the first '#' is compared against "-5".
                    String[] parts = locationDetail.split("#");
                    if (parts != null && parts.length > 0) {
                        locType = parts[0];
                    }

                }

                // Only stat 2 marks the fix as encrypted.
                boolean isEncrypted = (stat == 2);
                locationInfo.isEncrypted = isEncrypted;
                if (amapLocation.getLocationType() == 1) {
                    gpsSpeed = amapLocation.getSpeed();
                    gpsBearing = amapLocation.getBearing();
                    sourceType = 0;
                    locationErrorCode = 0;
                } else if ("-5".equals(locType.trim())) {
                    sourceType = 1;
                    locationErrorCode = -5;
                } else {
                    if (amapLocation.getLocationType() == 5) {
                        locationErrorCode = 2;
                        sourceType = 1;
                    } else if (amapLocation.getLocationType() == 6) {
                        sourceType = 1;
                        locationErrorCode = 3;
                    }
                }

                locationInfo.course = gpsBearing;
                locationInfo.speed = gpsSpeed;
                locationInfo.sourType = sourceType;
                locationInfo.subSourType = locationErrorCode;
                this.naviCore.setGpsInfo(locationInfo);
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorLogger2.logError("A8C", "sgi", t);
            }

        }
    }

    /**
     * Posts the bare error code as message 29 and the full result as 41; nothing is sent after
     * destroy has nulled uiHandler.
     */
    public final void notifyErrorCode(AMapCalcRouteResult result) {
        try {
            if (this.uiHandler != null) {
                this.uiHandler.obtainMessage(29, result.getErrorCode()).sendToTarget();
                this.uiHandler.obtainMessage(41, result).sendToTarget();
            }
        } catch (Throwable t) {
            ErrorLogger2.logError("A8C", "callbackErrorCode", t);
        }
    }

    /**
     * Rejects with code 29 when a route is active and the stored kind isn't driving (0). Otherwise
     * records the request in the fields and queues a CalcRouteTask; the outcome is reported
     * asynchronously, and routeBuffer may be null.
     */
    public final void calcDriveRouteAsync(NaviPoi startPoi, NaviPoi endPoi, List<NaviPoi> wayPoints, int strategy, byte[] routeBuffer, boolean isStartPoi) {
        if (-1 != this.currentRouteIndex && 0 != this.routeType) {
            notifyErrorCode(new AMapCalcRouteResult(29));
        } else {
            this.startPoi = startPoi;
            this.endPoi = endPoi;
            this.wayPois = wayPoints;
            this.strategy = strategy;
            this.routeData = routeBuffer;
            DownloadQueue.executor.execute(new CalcRouteTask(this, startPoi, endPoi, wayPoints, isStartPoi, strategy, routeBuffer));

        }
    }

    /**
     * Routes between two POIs given only by id; isStartPoi is false.
     */
    public final void calculateDriveRouteByPoiIds(String startPoiId, String endPoiId, List<String> wayPoiIds, int strategy) {
        try {
            NaviPoi startPoi = new NaviPoi(null, null, startPoiId);
            NaviPoi endPoi = new NaviPoi(null, null, endPoiId);
            ArrayList<NaviPoi> wayPois = new ArrayList<>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (String poiId : wayPoiIds) {
                    wayPois.add(new NaviPoi(null, null, poiId));
                }
            }
            calcDriveRouteAsync(startPoi, endPoi, wayPois, strategy, null, false);
        } catch (Throwable t) {
            ErrorLogger2.logError("A8C", "calculateDriveRoute by poiId", t);
        }
    }

    /**
     * Maps the main path's route type to the internal index, e.g. type 3 becomes 1, and stores it
     * even if starting fails; unknown types leave routeType unchanged. The core takes a zero-based
     * index, so routeIndex 1 selects core path 0. On success the observer is told,
     * currentRouteIndex is set and message 26 is posted.
     */
    public final boolean selectRouteAndStartNavi(int routeIndex, AMapNaviPathGroup pathGroup) {
        boolean success = false;
        // This local shadows the field; only this.routeType is stored.
        int routeType = 0;
        try {
            AMapNaviPath naviPath = pathGroup.getMainPath();
            routeType = naviPath.getRouteType();
            if (1 == routeType) {
                this.routeType = 0;
            } else if (2 == routeType) {
                this.routeType = 2;
            } else if (3 == routeType) {
                this.routeType = 1;
            } else if (4 == routeType) {
                this.routeType = 3;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "startNaviWithPath", t);
            return success;
        }
        GuideEventRouter observer = this.coreObserver;
        try {
            if (observer != null) {
                // 重设会话状态
                observer.resetNaviState();
            }
            if (this.naviCore != null) {
                success = this.naviCore.startNaviWithPath(routeIndex - 1, pathGroup.getNativePtr());
            }
            if (success) {
                observer.onPathChosen(pathGroup);
                this.currentRouteIndex = routeIndex;
                if (this.uiHandler != null) {
                    this.uiHandler.obtainMessage(26, routeIndex).sendToTarget();
                }
            }
            return success;
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "startNaviWithPath", t);
            return success;
        }
    }

    /**
     * Checks route kind, start and end, then calls the core with TravelStrategy.SINGLE; missing
     * start gives code 3, missing end code 6. When hasStart is false and startPoint is null, the
     * start passed on is null. On success routeType is updated via toRouteIndex.
     */
    public final boolean calcTravelRoute(NaviLatLng startPoint, NaviLatLng endPoint, int travelType, boolean hasStart) {
        boolean result = false;
        try {
            if (-1 != this.currentRouteIndex && NaviController.toRouteIndex(travelType) != this.routeType) {
                notifyErrorCode(new AMapCalcRouteResult(29));
                return false;
            } else if (hasStart && startPoint == null) {
                notifyErrorCode(new AMapCalcRouteResult(3));
                return false;
            } else if (endPoint == null) {
                notifyErrorCode(new AMapCalcRouteResult(6));
                return false;
            } else {
                // A null startPoint makes the validity check fail, so the lookup uses
                // AltitudeHolder.locate's position.
                float bearing = resolveBearing(startPoint, 0.1111F);
                CorePoiInfo corePoiInfo1 = NaviController.toCorePoiInfo(startPoint, bearing);
                CorePoiInfo corePoiInfo2 = NaviController.toCorePoiInfo(endPoint, 0.1111F);
                if (this.naviCore != null) {
                    result = this.naviCore.calculateTravelRoute(travelType, corePoiInfo1, corePoiInfo2, TravelStrategy.SINGLE.getValue());
                }
                if (result) {
                    this.routeType = NaviController.toRouteIndex(travelType);
                    return result;
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Compares the requested kind through toRouteIndex, records the request and queues a
     * CalcRouteWithWaysTask. Returning true means only that the task was queued; the route result
     * arrives asynchronously.
     */
    public final boolean calculateDriveRoute(NaviPoi startPoi, List<NaviPoi> wayPoints, NaviPoi endPoi, int strategy, int routeType) {
        if (-1 != this.currentRouteIndex && NaviController.toRouteIndex(routeType) != this.routeType) {
            notifyErrorCode(new AMapCalcRouteResult(29));
            return false;
        } else {
            this.startPoi = startPoi;
            this.endPoi = endPoi;
            this.wayPois = wayPoints;
            this.strategy = strategy;
            DownloadQueue.executor.execute(new CalcRouteWithWaysTask(this, startPoi, endPoi, wayPoints, strategy, routeType));
            return true;
        }
    }

    /**
     * Uses only the last end point and passes null as the start to the core; an empty or null end
     * list is reported as code 6. At most 16 via points are sent.
     */
    public final boolean calculateDriveRoute(List<NaviLatLng> endPoints, List<NaviLatLng> viaPoints, int strategy) {
        boolean success = false;
        try {
            if (-1 != this.currentRouteIndex && 0 != this.routeType) {
                notifyErrorCode(new AMapCalcRouteResult(29));
                return false;
            } else if (endPoints != null && !endPoints.isEmpty()) {
                AltitudeHolder.routeIndex = strategy;
                // Equivalent to taking the last element of endPoints.
                NaviLatLng endPoint = endPoints.subList(endPoints.size() - 1, endPoints.size()).get(0);
                CorePoiInfo corePoiInfo1 = NaviController.toCorePoiInfo(endPoint, 0.1111F);
                ArrayList<CorePoiInfo> viaCorePoiList = new ArrayList<>();
                if (viaPoints != null) {
                    List<NaviLatLng> limitedViaPoints = viaPoints;
                    if (viaPoints.size() > 16) {
                        limitedViaPoints = viaPoints.subList(0, 16);
                    }
                    for (NaviLatLng viaPoint : limitedViaPoints) {
                        CorePoiInfo viaCorePoi = NaviController.toCorePoiInfo(viaPoint, 0.1111F);
                        viaCorePoiList.add(viaCorePoi);
                    }
                }
                if (this.naviCore != null) {
                    success = this.naviCore.calculateDriveRoute(null, corePoiInfo1, viaCorePoiList, strategy);
                }
                if (success) {
                    this.routeType = 0;
                    return success;
                }
                return success;
            } else {
                notifyErrorCode(new AMapCalcRouteResult(6));
                return false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "calculateDriveRoute with multi start and end points", t);
            return success;
        }
    }

    /**
     * Uses the last start and last end points, capping via points at 16; a missing start list
     * gives code 3 and a missing end list code 6. On success routeType becomes 0 (driving).
     */
    public final boolean calculateDriveRoute(List<NaviLatLng> startPoints, List<NaviLatLng> endPoints, List<NaviLatLng> viaPoints, int strategy) {
        boolean success = false;
        try {
            if (-1 != this.currentRouteIndex && 0 != this.routeType) {
                notifyErrorCode(new AMapCalcRouteResult(29));
                return false;
            } else if (startPoints != null && !startPoints.isEmpty()) {
                if (endPoints != null && !endPoints.isEmpty()) {
                    AltitudeHolder.routeIndex = strategy;
                    float bearing = 0.1111F;

                    // With two or more distinct start points, the bearing is taken from the first
                    // toward the second, e.g. a second point due east gives about 90;
                    // resolveBearing keeps any value other than 0.1111F.
                    if (startPoints.size() > 1) {
                        LatLng startLatLng = new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude());
                        LatLng secondLatLng = new LatLng(startPoints.get(1).getLatitude(), startPoints.get(1).getLongitude());
                        if (!startLatLng.equals(secondLatLng)) {
                            bearing = NaviUtils.calcBearing(startLatLng, secondLatLng);
                        }
                    }
                    bearing = resolveBearing(startPoints.get(0), bearing);
                    CorePoiInfo corePoiInfo1 = NaviController.toCorePoiInfo(startPoints.get(startPoints.size() - 1), bearing);
                    NaviLatLng endPoint = endPoints.get(endPoints.size() - 1);
                    CorePoiInfo corePoiInfo2 = NaviController.toCorePoiInfo(endPoint, 0.1111F);
                    ArrayList<CorePoiInfo> viaCorePoiList = new ArrayList<>();
                    if (viaPoints != null) {
                        List<NaviLatLng> limitedViaPoints = viaPoints;
                        if (viaPoints.size() > 16) {
                            limitedViaPoints = viaPoints.subList(0, 16);
                        }
                        for (NaviLatLng viaPoint : limitedViaPoints) {
                            CorePoiInfo viaCorePoi = NaviController.toCorePoiInfo(viaPoint, 0.1111F);
                            viaCorePoiList.add(viaCorePoi);
                        }
                    }
                    if (this.naviCore != null) {
                        success = this.naviCore.calculateDriveRoute(corePoiInfo1, corePoiInfo2, viaCorePoiList, strategy);
                    }
                    if (success) {
                        this.routeType = 0;
                        return success;
                    }
                    return success;
                } else {
                    notifyErrorCode(new AMapCalcRouteResult(6));
                    return false;
                }
            } else {
                notifyErrorCode(new AMapCalcRouteResult(3));
                return false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "calculateDriveRoute with multi start and end points", t);
            return success;
        }
    }

    /**
     * Releases resources in order: sensors, network receiver, foreground flag, resource name
     * cache, observer, core, POI cache, listener hub. The sensor block has its own try so its
     * failure doesn't stop the rest; an exception from unregisterReceiver, such as Android's
     * IllegalArgumentException for an unregistered receiver, jumps to the outer catch and skips
     * every later step.
     */
    public final void destroy() {
        try {
            // 安全释放传感器资源
            SensorTracker sensor = this.sensorLocator;
            try {
                // 取消注册传感器监听器
                sensor.sensorManager.unregisterListener(sensor.accelListener);
                sensor.sensorManager.unregisterListener(sensor.gyroListener);

                // 清空消息队列
                if (sensor.listener != null) {
                    sensor.listener.removeCallbacksAndMessages(null);
                }

                // 安全停止工作线程
                if (sensor.workerThread != null) {
                    // quitSafely lets messages already due finish before the worker thread's
                    // looper stops.
                    sensor.workerThread.quitSafely();
                }

                // 清除回调引用
                sensor.sensorCallback = null;

                // 清除单例引用
                SensorTracker.instance = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 取消注册网络状态接收器并恢复前台状态
            this.appContext.unregisterReceiver(networkReceiver);
            AMapNaviCoreManager.setTheAppInForeground(false);
            EyrieResourceNames.clearCache();

            // 释放导航观察者资源
            if (coreObserver != null) {
                coreObserver.release();
            }

            // 释放核心管理器资源
            if (naviCore != null) {
                // Navigation is stopped before the core is destroyed.
                naviCore.stopNavi();
                naviCore.destroy();
            }

            // 清理POI缓存
            if (poiItemCache != null) {
                poiItemCache.clear();
            }

            // 安全清理UI事件派发器
            if (uiHandler != null) {
                try {
                    // 清空所有监听器集合
                    uiHandler.naviListeners.clear();
                    uiHandler.parallelRoadListeners.clear();
                    uiHandler.aimlessModeListeners.clear();
                    // 清空消息队列
                    uiHandler.removeCallbacksAndMessages(null);
                    // 清除单例引用
                    NaviListenerHub.instance = null;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // Null from here on, so notifyErrorCode posts nothing after destroy.
                uiHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setConfigXmlElementAttribute, a null or empty value is allowed and sent as an empty
     * string.
     */
    public final void insertXMLElement(int configType, String element, String attribute, String value) {
        if (this.naviCore != null && !TextUtils.isEmpty(element) && !TextUtils.isEmpty(attribute)) {
            try {
                this.naviCore.insertXMLElement(configType, element, attribute, value == null ? "" : value);
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorLogger2.logError("AMapNaviCore", "insertXMLElement", t);
            }

        }
    }

    /**
     * Returns the converter's current path, or null when none is chosen or when the observer or
     * converter is missing, in which case the failure is logged.
     */
    public final AMapNaviPath getCurrentChosenNaviPath() {
        try {
            RouteConverter converter = (RouteConverter) coreObserver.routeConverter;
            // 转换器中取当前被选路线对象
            NaviPath chosenNavi = converter.currentPath;
            if (chosenNavi != null) {
                return chosenNavi.amapNaviPath;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "getCurrentChosenNaviPath", t);
        }
        return null;
    }

    /**
     * Copies each path from the converter's pathMap under the same key; on a failure the entries
     * copied so far are returned, and an empty map when nothing was read.
     */
    public final HashMap<Integer, AMapNaviPath> getMultipleNaviPaths() {
        // 创建HashMap，预分配容量为3
        HashMap<Integer, AMapNaviPath> allNaviPaths = new HashMap<>(3);

        try {
            // 从GuideEventRouter中获取RouteConverter
            RouteConverter converter = (RouteConverter) coreObserver.routeConverter;

            // 从RouteConverter的pathMap中获取各个路径
            Iterator<Map.Entry<Integer, NaviPath>> iterator = converter.pathMap.entrySet().iterator();

            // 遍历所有路径并添加到结果Map中
            while (iterator.hasNext()) {
                Map.Entry<Integer, NaviPath> pathEntry = iterator.next();
                allNaviPaths.put(pathEntry.getKey(), pathEntry.getValue().amapNaviPath);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorLogger2.logError("A8C", "getMultipleNaviPathsCalculated", t);
        }
        return allNaviPaths;
    }
}
