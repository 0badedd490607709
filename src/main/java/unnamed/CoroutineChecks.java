/*
 * illegalState never returns normally; it always throws.
 */
package unnamed;

/**
 * 状态检查失败时抛出 IllegalStateException。
 */
public final class CoroutineChecks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
