/*
 * Reads the ANDROID_ID for report headers and never returns null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 上报头里的设备标识。
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * ANDROID_ID；取不到时返回空串。
     */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null setting and any thrown error both yield the empty string.
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}
