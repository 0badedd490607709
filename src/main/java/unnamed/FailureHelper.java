/*
 * Gathers static helpers that build an exception message and throw it, so a failing call site
 * needs only one statement. It also has two instance roles: construct() is a collection factory
 * picked by the kind fixed at construction, and test() is a retry predicate over an attempt count
 * and an error. The throwers share no state, and kind is read only by construct().
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.rxjava3.functions.BiPredicate;
import retrofit2.HttpException;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * In construct(), kind selects the collection type. test() decides whether a failed request is
 * retried.
 */
public final class FailureHelper implements ObjectConstructor, BiPredicate {
    /**
     * Codes 13 to 20 each pick one collection type; any other value, negative included, yields an
     * ArrayDeque.
     */
    public final int kind;

    public static void throwEofException() {
        throw sneakyThrow(new EOFException());
    }

    public static void throwEofNotFound(long limit, Object content) {
        throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + content + (char) 8230));
    }

    /**
     * A null prefix or fragment raises NullPointerException from the StringBuilder constructor or
     * toString instead of the IllegalStateException.
     */
    public static void throwAlreadyAttached(Fragment fragment, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object o) {
        throw new AssertionError(o);
    }

    public static void throwRuntime(Object o, Object o2) {
        throw new RuntimeException(String.valueOf(o) + o2);
    }

    public static void throwNumberFormat(Object obj, String str) {
        throw new NumberFormatException(str + obj);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * With prefix "Bad value ", value 7 and key size, the message reads: Bad value 7 for key
     * "size".
     */
    public static void throwInvalidKey(String prefix, Object value, Object key) {
        throw new IllegalArgumentException(prefix + value + " for key \"" + key + '\"');
    }

    public static void throwIllegalState(String prefix, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw new IllegalStateException(prefix + arg1 + arg2 + arg3 + arg4);
    }

    /**
     * The Labeled, Text and Concat variants all throw IllegalArgumentException with the prefix
     * followed by obj.
     */
    public static void throwIllegalArgumentLabeled(Object obj, String prefix) {
        throw new IllegalArgumentException(prefix + obj);
    }

    public static void throwIllegalArgumentText(Object obj, String prefix) {
        throw new IllegalArgumentException(prefix + obj);
    }

    /**
     * A null value fails with NullPointerException from toString before any JsonIOException is
     * built.
     */
    public static void throwJsonIo(Object value, String prefix) {
        throw new JsonIOException(prefix + value.toString());
    }

    public static void throwIllegalArgumentConcat(Object obj, String prefix) {
        throw new IllegalArgumentException(prefix + obj);
    }

    public static void throwIllegalArgumentQuoted(Object obj, String prefix) {
        throw new IllegalArgumentException(prefix + obj + '\"');
    }

    /**
     * 记一条广告 SDK 的警告
     */
    public static void log(String message) {
        android.util.Log.w("GroMore", message);
    }

    public FailureHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Both loader fields are cast, so a context that is not an AdConfig or a config that is not a
     * String throws ClassCastException before validation.
     */
    public AdConfig resolveKey(AdLoader loader) {
        return AdKeyValidator.validateBusinessKey((AdConfig) loader.context, (String) loader.config);
    }

    @Override
    public Object construct() {
        // For example, kind 14 yields an empty LinkedHashMap and kind 21 an empty ArrayDeque; each
        // call returns a new instance.
        switch (this.kind) {
            case 13:
                return new LinkedTreeMap(true);
            case 14:
                return new LinkedHashMap();
            case 15:
                return new TreeMap();
            case 16:
                return new ConcurrentHashMap();
            case 17:
                return new ConcurrentSkipListMap();
            case 18:
                return new ArrayList();
            case 19:
                return new LinkedHashSet();
            case 20:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public boolean test(Object o, Object o2) {
        int statusCode;
        boolean result = false;
        int attempt = ((Integer) o).intValue();
        Throwable error = (Throwable) o2;
        // Attempt values of 2 or less may be retried; from 3 on the result is false whatever the
        // error.
        if (attempt <= 2) {
            if (error instanceof HttpException) {
                statusCode = ((HttpException) error).code();
            } else {
                // Errors other than HttpException get -1, which lies outside the 4xx range and so
                // is retried.
                statusCode = -1;
            }
            // Only HTTP client errors (400 to 499) stop retries: 404 gives false, while 503 or a
            // non-HTTP error gives true.
            if (statusCode < 400 || statusCode >= 500) {
                result = true;
            }
        }
        return result;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the erased cast does no check
        // at run time, so the checked exception leaves unchanged. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
