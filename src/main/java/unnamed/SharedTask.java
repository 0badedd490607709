package unnamed;

import android.content.Context;

/**
 * 激活上报状态的存储；kind 1 时 value 为 SharedPreferences（gromore_activation），上下文为空时为 null。
 */
public final class SharedTask {
    public final int kind;
    public final Object value;

    public SharedTask(Context context, int kind) {
        this.kind = kind;
        Context app = context != null ? context.getApplicationContext() : null;
        if (app == null) {
            app = context;
        }
        this.value = app != null ? app.getSharedPreferences("gromore_activation", Context.MODE_PRIVATE) : null;
    }
}
