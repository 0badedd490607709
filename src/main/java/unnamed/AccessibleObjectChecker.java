/*
 * Picks, once at class load, how to test whether a reflective member is accessible: on Java 9 or
 * later it wraps the platform canAccess(Object) method found by reflection, otherwise it uses the
 * fallback checker.
 */
package unnamed;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessibleObjectChecker {
    public abstract boolean canAccess(Object instance, AccessibleObject accessibleObject);

    public static final AccessibleObjectChecker CHECKER;

    static {
        AccessibleObjectChecker checker = null;
        if (JavaVersion.isJava9OrLater()) {
            try {
                final Method canAccess = AccessibleObject.class.getDeclaredMethod(
                        "canAccess",
                        Object.class);
                checker = new ReflectionAccessChecker(canAccess);
            } catch (final NoSuchMethodException ignored) {
                // Falls back to the default checker below
            }
        }

        // A null checker here means either an older runtime or a failed method lookup.
        CHECKER = checker == null ? new FallbackAccessChecker() : checker;
    }
}
