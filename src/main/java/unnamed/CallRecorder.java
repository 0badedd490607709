/*
 * Thread-safe recorder: each logCall appends a CallRecord to records holding the given object, the
 * method name read from stack frame 3 of the current thread, and the arguments, then clears dirty.
 */
package unnamed;

import java.util.ArrayList;

public final class CallRecorder {
    public boolean dirty;
    public ArrayList records;

    public final synchronized void logCall(Object obj, Object... objArr) {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null && stackTrace.length >= 3) {
                // Any throwable from reading the stack or adding the record is swallowed. dirty is
                // still cleared, so a failed capture looks the same as a successful one.
                this.records.add(new CallRecord(obj, stackTrace[3].getMethodName(), objArr));
            }
        } catch (Throwable unused) {
        }
        this.dirty = false;
    }
}
