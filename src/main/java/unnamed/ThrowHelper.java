/*
 * Static helpers that each build an exception from a message and optional values, then throw it;
 * none of them returns normally. Values are appended straight after the message, so message "code
 * " with value 404 gives "code 404". Several helpers pass a checked exception through
 * rethrowUnchecked, which throws it unchanged without a throws clause, so callers can receive
 * IOException, FileNotFoundException or Exception without declaring them. Every helper returns
 * void, so a caller still needs its own return or throw after the call to satisfy definite-return
 * checks.
 */
package unnamed;

import com.amap.api.services.core.AMapException;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ThrowHelper {
    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwIOException(int value, String message) {
        // The throw keyword is only there for the compiler; rethrowUnchecked throws first, so no
        // RuntimeException is ever returned.
        throw rethrowUnchecked(new IOException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwIllegalArgumentLong(long value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateObject(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwAppException(String message) throws SdkException {
        throw new SdkException(message);
    }

    public static void throwIllegalStateTwo(String message, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalStateThree(String message, Object arg1, Object arg2, Object arg3) {
        throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).append(arg3).toString());
    }

    public static void throwIOExceptionFour(String message, Object arg1, Object arg2, Object arg3, Object arg4) throws IOException {
        throw new IOException(new StringBuilder(message).append(arg1).append(arg2).append(arg3).append(arg4).toString());
    }

    public static void throwAMapException(String message, String arg) throws AMapException {
        throw new AMapException(message, 2, arg);
    }

    public static void throwIOExceptionFormatted(String format, Object[] args) {
        // String.format runs first, so a format that does not fit the args throws
        // IllegalFormatException instead of the IOException.
        throw rethrowUnchecked(new IOException(String.format(format, args)));
    }

    public static void throwIllegalArgumentBuilder(StringBuilder builder, int value) {
        throw new IllegalArgumentException(builder.append(value).toString());
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    public static void throwFileNotFound(Object value, String message) {
        throw rethrowUnchecked(new FileNotFoundException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwGenericException(String message) {
        throw rethrowUnchecked(new Exception(message));
    }

    public static void throwIllegalStateMessage(String message, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).toString());
    }

    public static void throwIOExceptionObject(Object value, String message) {
        throw rethrowUnchecked(new IOException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown with its real type.
        // Because callers declare nothing, T is inferred as RuntimeException.
        throw (T) throwable;
    }
}
