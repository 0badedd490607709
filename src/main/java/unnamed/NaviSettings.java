/*
 * Lazily created process-wide singleton that holds the application context, plus a static read of
 * the saved driving strategy through PreferenceUtils, falling back to RouteUtils.DEFAULT_STRATEGY.
 */
package unnamed;

import android.content.Context;

/**
 * 导航组件的设置（每个进程一份）：驾车算路策略存在导航设置里。
 */
public final class NaviSettings {
    /** 设置里驾车策略的键 */
    private static final String KEY_STRATEGY = "NAVI_STRATEGY";
    /**
     * Volatile, so the double-checked lock publishes a fully built instance.
     */
    private static volatile NaviSettings instance;

    public final Context appContext;

    private NaviSettings(Context appContext) {
        this.appContext = appContext;
    }

    public static NaviSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (NaviSettings.class) {
                if (instance == null) {
                    // Keeps the application context so a passed Activity is not retained; later
                    // calls ignore their context argument.
                    instance = new NaviSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** 保存的驾车算路策略；没有保存时为默认策略。 */
    public static int getStrategy(Context context) {
        return PreferenceUtils.getInt(context, RouteUtils.DEFAULT_STRATEGY, KEY_STRATEGY);
    }
}
