// 替身：代替高德定位 SDK（AMap Location）的 AMapLocationClient，转交系统 LocationManager 定位。
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端：向系统 LocationManager 请求位置，按选项单次或连续回调给注册的监听器（主线程）；
 * 城市、区划码与地址取自本地数据集。没有权限回调错误码 12，没有定位来源或单次定位超时（如定位服务关闭）回调 13。
 */
public class AMapLocationClient {
    public static boolean privacyContained;
    public static boolean privacyShown;
    public static boolean privacyAgreed;

    public final Context context;
    public final LocationManager locationManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<AMapLocationListener> listeners = new ArrayList<>();
    public AMapLocationClientOption option = new AMapLocationClientOption();
    public AMapLocation lastLocation;
    public boolean started;

    public final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started) {
                return;
            }
            report(fromFix(location));
            if (option.onceLocation) {
                stopLocation();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (started) {
                stopLocation();
                report(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位超时，未获取到位置"));
            }
        }
    };

    /**
     * This stub never reads privacyAgreed or privacyShown, so a client is built even before the
     * privacy calls. The AMap location SDK's constructor instead throws until updatePrivacyShow
     * and updatePrivacyAgree have been called with consent.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (!hasPermission()) {
            started = false;
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        List<String> providers = providers();
        if (providers.isEmpty()) {
            started = false;
            report(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "没有可用的定位来源"));
            return;
        }
        Location last = freshestKnown(providers);
        if (last != null) {
            report(fromFix(last));
            if (option.onceLocation) {
                started = false;
                return;
            }
        }
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.onceLocation ? 0 : option.interval,
                        0f, systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        if (option.onceLocation) {
            handler.postDelayed(timeout, option.httpTimeOut);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    public boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    // 按定位模式挑选系统定位来源；未开启的来源也登记，开启后即可收到位置
    public List<String> providers() {
        ArrayList<String> result = new ArrayList<>();
        if (locationManager == null) {
            return result;
        }
        AMapLocationClientOption.AMapLocationMode mode = option.locationMode;
        for (String provider : locationManager.getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            boolean gps = LocationManager.GPS_PROVIDER.equals(provider);
            if (mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors && !gps) {
                continue;
            }
            if (mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving && gps) {
                continue;
            }
            result.add(provider);
        }
        return result;
    }

    public Location freshestKnown(List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        return best;
    }

    // 系统位置转为定位结果，城市信息取自本地数据集
    public AMapLocation fromFix(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        String provider = fix.getProvider();
        location.locationType = LocationManager.NETWORK_PROVIDER.equals(provider)
                ? AMapLocation.LOCATION_TYPE_WIFI : AMapLocation.LOCATION_TYPE_GPS;
        location.locationDetail = provider;
        LatLonPoint point = new LatLonPoint(fix.getLatitude(), fix.getLongitude());
        if (option.needAddress && LocalData.inCity(point)) {
            String[] district = LocalData.district(point);
            location.city = LocalData.CITY;
            location.cityCode = LocalData.CITY_CODE;
            location.adCode = district[1];
            String poiName = nearestPlace(point);
            location.address = LocalData.PROVINCE + LocalData.CITY + district[0]
                    + (poiName.isEmpty() ? "" : poiName + "附近");
        }
        return location;
    }

    // 1 公里内最近的地点名称
    public static String nearestPlace(LatLonPoint point) {
        String name = "";
        double best = 1000;
        for (LocalData.Place place : LocalData.PLACE_LIST) {
            double distance = LocalData.distance(point, place.point);
            if (distance < best) {
                best = distance;
                name = LocalData.baseName(place.title);
            }
        }
        return name;
    }

    public AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    // 在主线程回调所有监听器
    public void report(final AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lastLocation = location;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
