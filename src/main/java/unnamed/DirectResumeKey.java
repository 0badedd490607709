/*
 * Loads the singleton INSTANCE of kotlinx.coroutines.UndispatchedMarker once, at class load,
 * through reflection, and exposes it as a coroutine context key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines 未调度恢复标记（包内私有的 UndispatchedMarker）的上下文键。
 * 该类在库外无法直接引用，这里在加载时经反射取它的单例；取不到时为 null。
 */
public final class DirectResumeKey {
    public static final CoroutineContext.Key instance;

    static {
        CoroutineContext.Key key = null;
        try {
            key = (CoroutineContext.Key) Class.forName("kotlinx.coroutines.UndispatchedMarker").getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException ignored) {
            // 库版本不含该标记时没有帧可找
        }
        // instance stays null when the class or field cannot be reached, so every user must handle
        // null.
        instance = key;
    }

    private DirectResumeKey() {
    }
}
