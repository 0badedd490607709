/*
 * Delivers AMap search results to their listeners on the main thread. Each Message uses arg1 to
 * name the search family, what for a sub-kind or status code, obj for a listener or a holder of
 * result and listener, and the Bundle for result and errorCode. handleMessage switches on arg1 and
 * either calls the listener inline or passes the message to a static dispatcher for routes, POIs
 * or weather. Null holders or listeners end a case silently, and any Throwable is passed to
 * CrashReporter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.auto.AutoTSearch;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.share.ShareSearch;
import com.amap.api.services.weather.WeatherSearch;

import java.util.List;

public final class SearchResultHandler extends Handler {
    public static SearchResultHandler instance;

    // Lazily created handler that always delivers on the main looper
    public static synchronized SearchResultHandler getInstance() {
        // Both branches bind to the main looper. On the main thread the no-arg constructor takes
        // the current looper, which is the main one. Elsewhere the main looper is passed
        // explicitly, which avoids the exception Handler() throws on a thread without a looper.
        if (instance == null) {
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                instance = new SearchResultHandler();
            } else {
                instance = new SearchResultHandler(Looper.getMainLooper());
            }
        }
        return instance;
    }

    public SearchResultHandler() {
        super();
    }

    public SearchResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // arg1 chooses the case. msg.what is then reused, either as a sub-kind (200/201,
            // 600/602, 700/701, 1301/1302) or as a status where only 1000 carries a result.
            int what = msg.arg1;
            switch (what) {
                case 1:
                    dispatchRouteResult(msg);
                    break;
                case 2: {
                    // 200 is a forward geocode and 201 a reverse one; here rCode comes from arg2,
                    // not the Bundle, and other what values do nothing.
                    if (msg.what == 200) {
                        GeocodeMessage bean = (GeocodeMessage) msg.obj;
                        if (bean == null) {
                            return;
                        }
                        GeocodeSearch.OnGeocodeSearchListener geoListener = bean.listener;
                        if (geoListener == null) {
                            return;
                        }
                        int rCode = msg.arg2;
                        geoListener.onGeocodeSearched(bean.result, rCode);
                    } else if (msg.what == 201) {
                        RegeocodeMessage bean = (RegeocodeMessage) msg.obj;
                        if (bean == null) {
                            return;
                        }
                        GeocodeSearch.OnGeocodeSearchListener regeoListener = bean.listener;
                        if (regeoListener == null) {
                            return;
                        }
                        int rCode = msg.arg2;
                        regeoListener.onRegeocodeSearched(bean.result, rCode);
                    }
                    break;
                }
                case 3: {
                    BusLineMessage bean = (BusLineMessage) msg.obj;
                    if (bean == null) {
                        return;
                    }
                    BusLineSearch.OnBusLineSearchListener lineListener = bean.listener;
                    if (lineListener == null) {
                        return;
                    }
                    int resultMsgWhat = msg.what;
                    BusLineResult busLineResult = null;
                    // Only status 1000 forwards the result; any other status calls the listener
                    // with null and passes the status as the error code. For example, what 1001
                    // gives onBusLineSearched(null, 1001).
                    if (resultMsgWhat == 1000) {
                        busLineResult = bean.result;
                    }
                    lineListener.onBusLineSearched(busLineResult, resultMsgWhat);
                    break;
                }
                case 4: {
                    // Here obj is the listener itself and the result travels in the Bundle under
                    // result. There is no status check, so a missing result reaches the listener
                    // as null.
                    DistrictSearch.OnDistrictSearchListener districtSearchListener = (DistrictSearch.OnDistrictSearchListener) msg.obj;
                    if (districtSearchListener != null) {
                        districtSearchListener.onDistrictSearched((DistrictResult) msg.getData().getParcelable("result"));
                    }
                    break;
                }
                case 5: {
                    Inputtips.InputtipsListener inputtipsListener = (Inputtips.InputtipsListener) msg.obj;
                    if (inputtipsListener == null) {
                        return;
                    }
                    List<Tip> tList = null;
                    // As with bus lines, the tip list is read only for status 1000 and is null for
                    // any other status.
                    if (msg.what == 1000) {
                        tList = msg.getData().getParcelableArrayList("result");
                    }
                    inputtipsListener.onGetInputtips(tList, msg.what);
                    break;
                }
                case 6:
                    dispatchPoiResult(msg);
                    break;
                case 7: {
                    BusStationMessage bean = (BusStationMessage) msg.obj;
                    if (bean == null) {
                        return;
                    }
                    BusStationSearch.OnBusStationSearchListener busStationListener = bean.listener;
                    if (busStationListener == null) {
                        return;
                    }
                    int resultMsgWhat = msg.what;
                    BusStationResult busStationResult = null;
                    if (resultMsgWhat == 1000) {
                        busStationResult = bean.result;
                    }
                    busStationListener.onBusStationSearched(busStationResult, resultMsgWhat);
                    break;
                }
                case 8: {
                    List<NearbySearch.NearbyListener> nearbyListenerList = (List<NearbySearch.NearbyListener>) msg.obj;
                    // A null or empty list ends handling; otherwise each listener is told of the
                    // clear, with what as the code.
                    if (nearbyListenerList == null || nearbyListenerList.size() == 0) {
                        return;
                    }
                    for (NearbySearch.NearbyListener nearbyListener : nearbyListenerList) {
                        nearbyListener.onUserInfoCleared(msg.what);
                    }
                    break;
                }
                case 9: {
                    NearbySearchMessage searchMessage = (NearbySearchMessage) msg.obj;
                    if (searchMessage == null) {
                        return;
                    }
                    List<NearbySearch.NearbyListener> listeners = searchMessage.listeners;
                    if (listeners == null || listeners.size() == 0) {
                        return;
                    }
                    NearbySearchResult nearbySearchResult = null;
                    // Every listener in the holder gets the same result, which is null unless the
                    // status is 1000.
                    if (msg.what == 1000) {
                        nearbySearchResult = searchMessage.result;
                    }
                    for (NearbySearch.NearbyListener nearbyListener : listeners) {
                        nearbyListener.onNearbyInfoSearched(nearbySearchResult, msg.what);
                    }
                    break;
                }
                case 10: {
                    List<NearbySearch.NearbyListener> uploadListeners = (List<NearbySearch.NearbyListener>) msg.obj;
                    if (uploadListeners != null && uploadListeners.size() != 0) {
                        for (NearbySearch.NearbyListener uploadListener : uploadListeners) {
                            uploadListener.onNearbyInfoUploaded(msg.what);
                        }
                    }
                    break;
                }
                case 11: {
                    // The share URL key is read from the Bundle before the listener check. what
                    // 1100 to 1105 pick POI, location, navigation, bus, drive or walk sharing, and
                    // any other value calls nothing.
                    int rCode = msg.arg2;
                    ShareSearch.OnShareSearchListener shareSearchListener = (ShareSearch.OnShareSearchListener) msg.obj;
                    String shareUrlKey = msg.getData().getString("shareurlkey");
                    if (shareSearchListener == null) {
                        return;
                    }
                    int onShareSearchMsgWhat = msg.what;
                    if (onShareSearchMsgWhat == 1100) {
                        shareSearchListener.onPoiShareUrlSearched(shareUrlKey, rCode);
                    } else if (onShareSearchMsgWhat == 1101) {
                        shareSearchListener.onLocationShareUrlSearched(shareUrlKey, rCode);
                    } else if (onShareSearchMsgWhat == 1102) {
                        shareSearchListener.onNaviShareUrlSearched(shareUrlKey, rCode);
                    } else if (onShareSearchMsgWhat == 1103) {
                        shareSearchListener.onBusRouteShareUrlSearched(shareUrlKey, rCode);
                    } else if (onShareSearchMsgWhat == 1104) {
                        shareSearchListener.onDrivingRouteShareUrlSearched(shareUrlKey, rCode);
                    } else if (onShareSearchMsgWhat == 1105) {
                        shareSearchListener.onWalkRouteShareUrlSearched(shareUrlKey, rCode);
                    }
                    break;
                }
                case 12: {
                    // 700 delivers a cloud search result and 701 a single cloud item, each with
                    // rCode taken from arg2.
                    if (msg.what == 700) {
                        CloudSearchMessage bean = (CloudSearchMessage) msg.obj;
                        if (bean == null) {
                            return;
                        }
                        CloudSearch.OnCloudSearchListener cloudListener = bean.listener;
                        int rCode = msg.arg2;
                        cloudListener.onCloudSearched(bean.result, rCode);
                    } else if (msg.what == 701) {
                        CloudItemMessage bean = (CloudItemMessage) msg.obj;
                        if (bean == null) {
                            return;
                        }
                        CloudSearch.OnCloudSearchListener cloudListener = bean.listener;
                        int rCode = msg.arg2;
                        cloudListener.onCloudItemDetailSearched(bean.result, rCode);
                    }
                    break;
                }
                case 13:
                    dispatchWeatherResult(msg);
                    break;
                case 14: {
                    RoutePoiMessage bean = (RoutePoiMessage) msg.obj;
                    if (bean == null) {
                        return;
                    }
                    RoutePOISearch.OnRoutePOISearchListener onRoutePOISearchListener = bean.listener;
                    if (onRoutePOISearchListener == null) {
                        return;
                    }
                    Bundle bundle = msg.getData();
                    // errorCode comes from the Bundle, and the method returns right after the
                    // call, so the break below is only reached without a Bundle.
                    if (bundle != null) {
                        int rCode = bundle.getInt("errorCode");
                        onRoutePOISearchListener.onRoutePoiSearched(bean.result, rCode);
                        return;
                    }
                    break;
                }
                case 16: {
                    DistanceSearch.OnDistanceSearchListener onDistanceSearchListener = (DistanceSearch.OnDistanceSearchListener) msg.obj;
                    if (onDistanceSearchListener == null) {
                        return;
                    }
                    // Only what 400 is delivered; rCode starts at 0 but is replaced by errorCode
                    // before the listener sees it.
                    if (msg.what == 400) {
                        int rCode = 0;
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            rCode = bundle.getInt("errorCode");
                            onDistanceSearchListener.onDistanceSearched((DistanceResult) msg.getData().getParcelable("result"), rCode);
                        }
                    }
                    break;
                }
                case 17: {
                    RouteSearch.OnTruckRouteSearchListener truckListener = (RouteSearch.OnTruckRouteSearchListener) msg.obj;
                    if (truckListener == null) {
                        return;
                    }
                    // Truck route results are delivered only for what 104, with the result and
                    // errorCode read from the Bundle.
                    if (msg.what == 104) {
                        int rCode = 0;
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            rCode = bundle.getInt("errorCode");
                            truckListener.onTruckRouteSearched((TruckRouteRestult) msg.getData().getParcelable("result"), rCode);
                        }
                    }
                    break;
                }
                case 18: {
                    RouteSearch.OnRoutePlanSearchListener planListener = (RouteSearch.OnRoutePlanSearchListener) msg.obj;
                    if (planListener == null) {
                        return;
                    }
                    // Drive route plan results are delivered only for what 105, in the same Bundle
                    // layout as trucks.
                    if (msg.what == 105) {
                        int rCode = 0;
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            rCode = bundle.getInt("errorCode");
                            planListener.onDriveRoutePlanSearched((DriveRoutePlanResult) msg.getData().getParcelable("result"), rCode);
                        }
                    }
                    break;
                }
                case 19:
                    dispatchPoiV2Result(msg);
                    break;
                case 20: {
                    if (msg.what == 600) {
                        // Only what 600 is handled; the listener's null check sits inside the
                        // Bundle branch, after errorCode is read.
                        ChargeStationMessage bean = (ChargeStationMessage) msg.obj;
                        if (bean == null) {
                            return;
                        }
                        AutoTSearch.OnChargeStationListener onChargeStationListener = bean.listener;
                        int rCode = 0;
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            rCode = bundle.getInt("errorCode");
                            if (onChargeStationListener != null) {
                                onChargeStationListener.onChargeStationSearched(bean.result, rCode);
                            }
                        }
                    }
                    break;
                }
                // 101 sends the message to the V2 route listener, separate from case 1's route
                // results; arg1 values with no case, such as 15, do nothing.
                case 101:
                    dispatchRouteV2Result(msg);
                    break;
            }
        } catch (Throwable e) {
            // Catching Throwable stops a bad cast or a listener exception from escaping
            // handleMessage on the main thread; it is reported under the tags MessageHandler and
            // handleMessage.
            CrashReporter.report(e, "MessageHandler", "handleMessage");
        }
    }

    /**
     * obj is the route listener. what 100 to 103 pick bus, drive, walk or ride, each reading the
     * result from Bundle key result and rCode from errorCode, and other values do nothing.
     */
    public static void dispatchRouteResult(Message msg) {
        RouteSearch.OnRouteSearchListener listener;

        listener = (RouteSearch.OnRouteSearchListener)msg.obj;
        if (listener != null) {
            switch(msg.what){
                case 100:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onBusRouteSearched((BusRouteResult) msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                case 101:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onDriveRouteSearched((DriveRouteResult)msg.getData().getParcelable("result"), rCode);

                    }
                    break;
                case 102:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onWalkRouteSearched((WalkRouteResult)msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                case 103:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onRideRouteSearched((RideRouteResult) msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                case 104:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onRideRouteSearched((RideRouteResult) msg.getData().getParcelable("result"), rCode);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Same layout as dispatchRouteResult for the V2 listener and V2 result types. It covers only
     * what 100 to 103; any other value is ignored.
     */
    public static void dispatchRouteV2Result(Message msg) {
        RouteSearchV2.OnRouteSearchListener listener;
        listener = (RouteSearchV2.OnRouteSearchListener)msg.obj;
        if (listener != null) {
            switch(msg.what){
                case 101:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onDriveRouteSearched((DriveRouteResultV2)msg.getData().getParcelable("result"), rCode);

                    }
                    break;
                case 100:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onBusRouteSearched((BusRouteResultV2) msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                case 102:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onWalkRouteSearched((WalkRouteResultV2)msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                case 103:
                    if(msg.getData() != null) {
                        final int rCode = msg.getData().getInt("errorCode");
                        listener.onRideRouteSearched((RideRouteResultV2) msg.getData().getParcelable("result"), rCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 600 delivers a POI search result and 602 a single POI item, each from a holder in obj, with
     * rCode read from the Bundle's errorCode.
     */
    public static void dispatchPoiResult(Message msg) {
        if (msg.what == 600) {
            PoiSearchMessage bean = (PoiSearchMessage) msg.obj;
            if (bean == null) {
                return;
            }
            PoiSearch.OnPoiSearchListener poiSearchListener = bean.listener;
            if (poiSearchListener == null) {
                return;
            }
            int rCode = 0;
            Bundle bundle = msg.getData();
            if (bundle != null) {
                rCode = bundle.getInt("errorCode");
                poiSearchListener.onPoiSearched(bean.result, rCode);
            }
        } else if (msg.what == 602) {
            PoiItemMessage bean = (PoiItemMessage) msg.obj;
            if (bean == null) {
                return;
            }
            PoiSearch.OnPoiSearchListener poiSearchListener = bean.listener;
            int rCode = 0;
            Bundle bundle = msg.getData();
            if (bundle != null) {
                rCode = bundle.getInt("errorCode");
                poiSearchListener.onPoiItemSearched(bean.result, rCode);
            }
        }
    }

    /**
     * V2 version of dispatchPoiResult: 603 delivers a search result and 604 a single item, each
     * with the Bundle's errorCode as rCode.
     */
    public static void dispatchPoiV2Result(Message msg) {
        if (msg.what == 603) {
            PoiSearchV2Message bean = (PoiSearchV2Message) msg.obj;
            if (bean == null) {
                return;
            }
            PoiSearchV2.OnPoiSearchListener poiSearchListener = bean.listener;
            if (poiSearchListener == null) {
                return;
            }
            int rCode = 0;
            Bundle bundle = msg.getData();
            if (bundle != null) {
                rCode = bundle.getInt("errorCode");
                poiSearchListener.onPoiSearched(bean.result, rCode);
            }
        } else if (msg.what == 604) {
            PoiItemV2Message bean = (PoiItemV2Message) msg.obj;
            if (bean == null) {
                return;
            }
            PoiSearchV2.OnPoiSearchListener poiSearchListener = bean.listener;
            int rCode = 0;
            Bundle bundle = msg.getData();
            if (bundle != null) {
                rCode = bundle.getInt("errorCode");
                poiSearchListener.onPoiItemSearched(bean.result, rCode);
            }
        }
    }

    /**
     * 1301 delivers live weather and 1302 a forecast. A null holder or listener ends either case
     * before the Bundle is read.
     */
    public static void dispatchWeatherResult(Message msg) {
        if (msg.what == 1301) {
            WeatherQueryHolder bean = (WeatherQueryHolder) msg.obj;
            if (bean == null) {
                return;
            }
            WeatherSearch.OnWeatherSearchListener weatherSearchListener = bean.listener;
            if (weatherSearchListener == null) {
                return;
            }
            int rCode = 0;
            Bundle bundle = msg.getData();
            if (bundle != null) {
                rCode = bundle.getInt("errorCode");
                weatherSearchListener.onWeatherLiveSearched(bean.result, rCode);
            }
        } else if (msg.what == 1302) {
            WeatherForecastMessage bean = (WeatherForecastMessage) msg.obj;
            if (bean == null) {
                return;
            }
            WeatherSearch.OnWeatherSearchListener weatherSearchListener = bean.listener;
            if (weatherSearchListener == null) {
                return;
            }
            int rCode = 0;
            Bundle bundle2 = msg.getData();
            if (bundle2 != null) {
                rCode = bundle2.getInt("errorCode");
                weatherSearchListener.onWeatherForecastSearched(bean.result, rCode);
            }
        }
    }
}
