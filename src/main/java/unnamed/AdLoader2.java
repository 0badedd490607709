package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * 地图 SDK 内部的使用统计：state.value 累计使用时长（存为 "info"），state.source 累计出错延迟（存为 "error"），
 * 数值保存在 SharedPreferences；handler 用来每隔一段时间投递一次统计记录。
 */
public final class AdLoader2 {
    public static final String PREFS_NAME = "amap_usage_stat";

    public Context context;
    public Handler handler;
    public AdSdkBridge bridge;
    public ScreenEventRouter router;
    public State state;

    public AdLoader2(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.bridge = new AdSdkBridge(0, this);
        this.router = new ScreenEventRouter(0, this);
    }

    /**
     * 从已保存的值恢复两个计数。
     */
    public void initState() {
        State fresh = new State();
        if (this.context != null) {
            SharedPreferences prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            fresh.value.total = parseLong(prefs.getString("info", null));
            fresh.source.errorCount = parseLong(prefs.getString("error", null));
        }
        this.state = fresh;
    }

    public static void putValue(AdLoader2 loader, String key, String value) {
        if (loader.context != null) {
            loader.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static Handler getHandler(AdLoader2 loader) {
        return loader.handler;
    }

    /**
     * 取一条统计记录：kind 1 为使用时长（"info"），其余为出错延迟（"error"），label 为当前累计值。
     */
    public ResultRecord obtainRecord(int kind) {
        if (this.state == null) {
            initState();
        }
        ResultRecord record = new ResultRecord();
        record.name = kind == 1 ? "info" : "error";
        record.label = String.valueOf(kind == 1 ? this.state.value.total : this.state.source.errorCount);
        record.timestamp = System.currentTimeMillis();
        record.flags = kind;
        return record;
    }

    private static long parseLong(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * 两个计数：value 为使用时长，source 为出错延迟。
     */
    public static final class State {
        public final AdRetryCounter value = new AdRetryCounter();
        public final AdRetryCounter source = new AdRetryCounter();
    }
}
