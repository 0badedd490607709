package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 设备标识（adiu）的本地保存：写进名为 config 的设置文件。
 */
public final class AdStore {
    private static AdStore instance;

    public final Context context;
    /** 设置文件名 */
    public String config;

    private AdStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdStore getInstance(Context context) {
        if (instance == null) {
            instance = new AdStore(context);
        }
        return instance;
    }

    /**
     * 保存值：flags 的第 0 位为 1 时写入名为 config 的设置文件（键 adiu），其余位这里不用。
     */
    public final void save(String value, int flags) {
        if ((flags & 1) != 0 && !TextUtils.isEmpty(config)) {
            SharedPreferences prefs = context.getSharedPreferences(config, Context.MODE_PRIVATE);
            prefs.edit().putString("adiu", value).apply();
        }
    }
}
