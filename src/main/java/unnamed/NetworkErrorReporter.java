/*
 * Helpers whose only action is to throw, either an IllegalArgumentException or an AmapException.
 */
package unnamed;

/**
 * 合并后的抛错辅助方法：总是抛出异常、不会正常返回。
 */
public final class NetworkErrorReporter {
    private NetworkErrorReporter() {
    }

    /** 参数不合法：抛出由三段拼成消息的 IllegalArgumentException。 */
    public static void reportError(String prefix, Object value, String suffix) {
        // The message is plain concatenation: prefix id=, value null and an empty suffix give the
        // message id=null.
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** 检索请求失败：抛出带该信息的 AmapException。 */
    public static void report(String message) throws AmapException {
        throw new AmapException(message);
    }
}
