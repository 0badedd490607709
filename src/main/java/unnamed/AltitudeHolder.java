package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.navi.model.NaviLatLng;

/**
 * 合并后的导航 SDK 静态值：最近一次算路的策略与设备最近的已知位置。
 */
public final class AltitudeHolder {
    /** 最近一次算路使用的策略 */
    public static volatile int routeIndex;

    private AltitudeHolder() {
    }

    // region 导航 SDK 内部复本

    /** 设备最近的已知位置（GPS 优先，其次网络）；都没有或无权限时为 (0, 0)。 */
    @SuppressLint("MissingPermission")
    public static NaviLatLng locate(Context context) {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                best = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (best == null) {
                    best = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        return best == null ? new NaviLatLng(0, 0) : new NaviLatLng(best.getLatitude(), best.getLongitude());
    }

    // endregion
}
