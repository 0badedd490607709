package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 广告 SDK 启动用的应用 id，取自已保存的启动配置。
 */
public final class AppInfo {
    public static String getAppId() {
        SdkInitConfig config = SdkConfigStore.config;
        return config != null ? config.mediaId : null;
    }

    /**
     * 本应用的 versionName；取不到时返回空串。
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    /** 系统 API 级别。 */
    public static String getSdkVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** 系统版本号。 */
    public static String getBuildVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** 系统为 Android 11（API 30）或更高。 */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
