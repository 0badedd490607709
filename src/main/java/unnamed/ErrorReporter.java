/*
 * Stateless static helpers: a name comparison that accepts null, handing caught errors to
 * CrashReporter, and a status-code check that throws unless the code is 10000.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 合并后的静态辅助方法：权限名比较与内部异常记录。
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * 两个权限名是否相同（都为 null 也算相同）。
     */
    public static boolean sameName(String name, String other) {
        return TextUtils.equals(name, other);
    }

    /**
     * 记录内部异常（所在类名与方法名），不向外抛出。
     */
    public static void report(Throwable error, String className, String methodName) {
        CrashReporter.report(error, className, methodName);
    }

    /**
     * 服务返回的错误码不是 10000（成功）时抛出带该错误码的异常（导航 SDK 内部复本）。
     */
    public static void checkInfoCode(int infoCode) throws AmapException {
        // Any other value throws with that code attached, including 0 or a negative code; for
        // example, 10001 raises an exception whose message ends in 10001.
        if (infoCode != 10000) {
            throw new AmapException("服务返回错误码 " + infoCode, infoCode);
        }
    }
}
