/*
 * Access check run before reflective member access. It resolves the target instance and asks the
 * shared checker, and turns a refusal into a JsonIOException that names the member.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * 反射读写字段前的访问检查（Gson ReflectiveTypeAdapterFactory.checkAccessible 在本包中的对应）。
 */
public final class FieldAccessors {
    private FieldAccessors() {
    }

    /** 成员不可访问时抛出 JsonIOException；静态成员按无实例检查。 */
    public static void checkAccessible(Object instance, AccessibleObject member) {
        // Static members have no receiver, so the instance is dropped; AccessibleObject.canAccess
        // likewise expects null for static members.
        Object target = Modifier.isStatic(((Member) member).getModifiers()) ? null : instance;
        if (!AccessibleObjectChecker.CHECKER.canAccess(target, member)) {
            throw new JsonIOException(ReflectionHelper.getAccessibleObjectDescription(member, true)
                    + " is not accessible and ReflectionAccessFilter does not permit making it accessible."
                    + " Register a TypeAdapter for the declaring type, adjust the access filter or increase"
                    + " the visibility of the element and its declaring type.");
        }
    }
}
