/*
 * Tracks the device location and the current city. requestLocation checks the fine and coarse
 * location permissions and asks for them through the Activity Result API when needed;
 * startLocation then runs a single AMap fix. toResult turns that fix into a SearchError whose code
 * is 1 with the location or 0 with a fallback, and on success it updates the static city name,
 * city code, adcode and last location. Every result reaches the caller on the main thread through
 * deliver, and snapshot reads the shared static fields without locating.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 定位与权限：申请定位权限、单次高德定位，并保存最近位置与所在城市
 */
public final class PermissionSet {

    // region 常量与全局状态
    /** 定位所需权限（精确与大致位置） */
    public static final List REQUIRED_PERMISSIONS = Collections.unmodifiableList(Arrays.asList(
            new StandardDangerousPermission("android.permission.ACCESS_FINE_LOCATION", null, 23),
            new StandardDangerousPermission("android.permission.ACCESS_COARSE_LOCATION", null, 23)));

    /**
     * Raw permission names used both for the grant check and for the permission request.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /** 默认位置：合肥北雁湖 */
    public static final double DEFAULT_LATITUDE = 31.8206;
    public static final double DEFAULT_LONGITUDE = 117.2272;

    /** 当前城市名，定位成功后更新 */
    public static String cityName = "合肥";
    /** 当前城市编码（高德 citycode） */
    public static String cityCode = "0551";
    /** 当前区划编码（高德 adcode） */
    public static String adCode = "340100";
    /** 最近一次定位成功的位置，未定位时为 null */
    public static GeoPoint lastLocation;

    /**
     * Incremented on each request so every registry key is distinct.
     */
    private static int requestSeq;
    // endregion

    /**
     * 位置快照：status 为 1 表示还没有新定位、需要申请；location 总不为 null，未定位时是默认位置
     */
    public static final class Snapshot {
        public final int status;
        public final GeoPoint location;

        public Snapshot(int status, GeoPoint location) {
            this.status = status;
            this.location = location;
        }
    }

    // region 城市
    public static String getCityName() {
        return cityName;
    }

    public static String getCityCode() {
        return cityCode;
    }

    /**
     * 地铁图使用的城市编号：区划编码前 4 位，合肥为 3401
     */
    public static String getSubwayCityCode() {
        // Takes the first four digits of the adcode, so 340100 gives 3401; a null or shorter
        // adcode falls back to 3401.
        return adCode != null && adCode.length() >= 4 ? adCode.substring(0, 4) : "3401";
    }
    // endregion

    // region 位置
    public static Snapshot snapshot(Context context) {
        // The context is not read; the result depends only on lastLocation, and without it a new
        // default point is built on each call.
        GeoPoint location = lastLocation;
        if (location != null) {
            return new Snapshot(0, location);
        }
        return new Snapshot(1, new GeoPoint("current_location", "当前位置", "", "", "location",
                DEFAULT_LATITUDE, DEFAULT_LONGITUDE));
    }

    public static boolean hasPermission(Context context) {
        // Either permission alone counts as granted.
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 先确认定位权限（未授予时向用户申请），再做一次定位；结果在主线程交给 callback
     */
    public final void requestLocation(Activity activity, SearchErrorCallback callback) {
        if (hasPermission(activity)) {
            startLocation(activity, callback);
            return;
        }
        // Only a ComponentActivity has the result registry needed to ask; other activities get an
        // immediate failure carrying the snapshot location.
        if (!(activity instanceof ComponentActivity)) {
            deliver(callback, new SearchError(0, "未获得定位权限", snapshot(activity).location));
            return;
        }
        // The one-element array lets the result lambda reach the launcher it is being registered
        // with.
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // A registration made through the registry without a lifecycle owner lasts until
        // unregister, so the callback removes it first.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "location_permission_" + (requestSeq++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    // Any granted entry, or a grant already present when the result arrives, is
                    // enough to start locating.
                    if (result.containsValue(Boolean.TRUE) || hasPermission(activity)) {
                        startLocation(activity, callback);
                    } else {
                        deliver(callback, new SearchError(0, "未获得定位权限，无法获取当前位置", snapshot(activity).location));
                    }
                });
        holder[0].launch(LOCATION_PERMISSIONS);
    }

    /**
     * 单次高德定位；成功时更新城市与最近位置
     */
    public final void startLocation(Context context, SearchErrorCallback callback) {
        // The application context keeps the location client from holding on to the activity.
        Context appContext = context.getApplicationContext();
        AMapLocationClient client;
        try {
            // Privacy setup runs before the client is built, and a failure in either step is
            // delivered as an initialization error instead of thrown.
            PrivacyInitializer.initPrivacy(appContext);
            client = new AMapLocationClient(appContext);
        } catch (Exception e) {
            deliver(callback, new SearchError(0, "定位服务初始化失败", snapshot(appContext).location));
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix is requested, and the address is needed so toResult can read the city, the codes
        // and the street address.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed after its first result, so each call uses
                // its own client for one fix.
                client.stopLocation();
                client.onDestroy();
                deliver(callback, toResult(location));
            }
        });
        client.startLocation();
    }

    public static SearchError toResult(AMapLocation location) {
        if (location == null) {
            // Failures carry snapshot(null).location, which is the last good location if there is
            // one, otherwise the default point.
            return new SearchError(0, "定位失败", snapshot(null).location);
        }
        if (location.getErrorCode() != 0) {
            return new SearchError(0, "定位失败：" + location.getErrorInfo(), snapshot(null).location);
        }
        // Each city field is replaced only by a non-empty value, so a fix without an address keeps
        // the previous city.
        if (!TextUtils.isEmpty(location.getCity())) {
            cityName = location.getCity();
        }
        if (!TextUtils.isEmpty(location.getCityCode())) {
            cityCode = location.getCityCode();
        }
        if (!TextUtils.isEmpty(location.getAdCode())) {
            adCode = location.getAdCode();
        }
        String address = TextUtils.isEmpty(location.getAddress()) ? "" : location.getAddress();
        // lastLocation is replaced on every successful fix, which makes later snapshots return
        // status 0.
        lastLocation = new GeoPoint("current_location", "当前位置", address, "", "location",
                location.getLatitude(), location.getLongitude());
        return new SearchError(1, "", lastLocation);
    }

    private static void deliver(SearchErrorCallback callback, SearchError result) {
        // The callback is posted even when this runs on the main thread, so it always runs after
        // the current call returns.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
    // endregion
}
