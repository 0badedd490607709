/*
 * Checker that reports every member as accessible for any instance, so any real access failure
 * only shows up at reflection time.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * 无法查询 AccessibleObject.canAccess 时（Java 9 以前）使用的检查器：一律视为可访问。
 */
public final class FallbackAccessChecker extends AccessibleObjectChecker {
    @Override
    public final boolean canAccess(Object instance, AccessibleObject accessibleObject) {
        return true;
    }
}
