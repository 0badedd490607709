/*
 * Immutable holder of a kind tag and a value; a second constructor fills value with a private
 * preferences file.
 */
package unnamed;

import android.content.Context;

/**
 * 按 kind 区分用途的持有对象。kind 1：激活上报状态的存储，value 为 SharedPreferences（gromore_activation），
 * 上下文为空时为 null；用 (kind, value) 创建时 value 为调用方给的对象。
 */
public final class SharedTask {
    public final int kind;
    public final Object value;

    public SharedTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public SharedTask(Context context, int kind) {
        this.kind = kind;
        // Prefer the application context, and fall back to the given context when
        // getApplicationContext returns null.
        Context app = context != null ? context.getApplicationContext() : null;
        if (app == null) {
            app = context;
        }
        this.value = app != null ? app.getSharedPreferences("gromore_activation", Context.MODE_PRIVATE) : null;
    }
}
