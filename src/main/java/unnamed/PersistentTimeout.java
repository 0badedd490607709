/*
 * FilterChain step that accepts once intervalMillis has passed since the last reset; reset stamps
 * the current time in memory and in SharedPreferences under key, and acceptsSelf reloads that
 * stamp lazily, so the interval carries over to a new process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Vector;

/**
 * 持久化超时判定。
 * 上一次时间戳保存在 SharedPreferences 中，
 * 距今超过 intervalMillis 毫秒即视为到期。
 */
public final class PersistentTimeout extends FilterChain
{
    public final int intervalMillis;
    public final String key;
    public final Context context;
    public long lastTimestamp;

    public PersistentTimeout(Context context, int intervalMillis, String key, FilterChain next)
    {
        super(next);
        this.intervalMillis = intervalMillis;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void reset()
    {
        super.reset();
        lastTimestamp = System.currentTimeMillis();
        String timestampStr = String.valueOf(lastTimestamp);
        Vector pendingLogs = CrashLogHelper.pendingLogs;
        SharedPreferences prefs = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, timestampStr);
        // apply writes in the background; the in-memory lastTimestamp already holds the new value
        // for later checks.
        editor.apply();
    }

    @Override
    public final boolean acceptsSelf()
    {
        // Zero means not loaded yet; a missing or empty stored value leaves it 0, so the first
        // check passes at once. A non-numeric stored value makes parseLong throw
        // NumberFormatException.
        if (lastTimestamp == 0L)
        {
            Vector pendingLogs = CrashLogHelper.pendingLogs;
            SharedPreferences prefs = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
            String timestampStr = prefs.getString(key, "");
            lastTimestamp = TextUtils.isEmpty(timestampStr) ? 0L : Long.parseLong(timestampStr);
        }
        // With intervalMillis 60000 and a stamp 1000 ms old the check fails; it passes from 60000
        // ms on.
        return System.currentTimeMillis() - lastTimestamp >= intervalMillis;
    }
}
