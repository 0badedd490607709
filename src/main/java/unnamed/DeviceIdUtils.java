/*
 * Reports the active network type and whether the device counts as a phone or a tablet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 地图 SDK 内部复本的设备信息：网络类型与设备类型。
 */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    /**
     * 当前活动网络的类型（ConnectivityManager.TYPE_*）；没有网络时为 -1。
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * 1 为手机，2 为平板（最小边 600dp 及以上）。
     */
    public static int getDeviceType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // For example, a smallest width of 600dp gives 2 and 411dp gives 1.
        return configuration.smallestScreenWidthDp >= 600 ? 2 : 1;
    }
}
