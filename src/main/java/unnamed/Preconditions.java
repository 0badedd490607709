/*
 * Builds, but does not throw, an IllegalArgumentException for a bad method parameter, so callers
 * write throw around it. The zero-based index is shown plus one, so index 0 yields "(parameter
 * #1)", followed on a new line by DeclaringClass.methodName. The plain form passes a null cause.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 接口方法参数错误的异常构造（Retrofit Utils.parameterError 在本包中的对应）。
 * 消息带参数序号（从 1 起）和声明该方法的接口名、方法名。
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static RuntimeException parameterError(Method method, int index, String message) {
        return parameterErrorWithCause(method, null, index, message);
    }

    public static RuntimeException parameterErrorWithCause(Method method, Throwable cause, int index, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (index + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }
}
