/*
 * Reads boolean and int settings from one private preferences file and returns the given default
 * when the key is absent.
 */
package unnamed;

import android.content.Context;

/**
 * 导航 SDK 的设置存储（语音播报相关的开关与模式）。
 */
public final class PreferenceUtils {
    /** 设置文件名 */
    private static final String PREFS_NAME = "amap_navi_settings";

    private PreferenceUtils() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * The default comes before the key here, unlike in getBoolean. A stored value of another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static int getInt(Context context, int defaultValue, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
