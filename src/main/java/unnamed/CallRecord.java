/*
 * Fields are final but args is kept as the array passed in, so later writes to that array by the
 * caller show through.
 */
package unnamed;

/**
 * CallRecorder 记下的一次调用：调用对象、方法名和参数。
 */
public final class CallRecord {
    public final Object target;
    public final String methodName;
    public final Object[] args;

    public CallRecord(Object target, String methodName, Object[] args) {
        this.target = target;
        this.methodName = methodName;
        this.args = args;
    }
}
