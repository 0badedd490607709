/*
 * Static checks on a Context before starting navigation sensors: whether fine location is granted,
 * and whether both an accelerometer and a magnetometer are present.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * 导航传感器代理的可用性检查。
 */
public final class SensorPermissions {
    private SensorPermissions() {
    }

    /** 已获得定位权限。 */
    public static boolean hasLocation(Context context) {
        // checkCallingOrSelfPermission also counts a grant held by an IPC caller, not only this
        // app.
        return context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 设备有加速度计与磁力计。 */
    public static boolean hasMotion(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null SensorManager counts as no motion support; both sensors are required.
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                && manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }

    /** 可以由加速度计与磁力计算出朝向。 */
    public static boolean isAvailable(Context context) {
        // Location is not checked here, and a null context returns false instead of reaching
        // hasMotion.
        return context != null && hasMotion(context);
    }
}
