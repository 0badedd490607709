/*
 * Reflection helpers that look up a member declared directly on owner, make it accessible, and
 * read, write or invoke it on target. Reflective failures are rethrown as IllegalStateException
 * carrying the owner and member names. getInt and callInt unbox the result.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 按名读写库类的非公开成员（反射）。
 * 本包中的库内部回调复本要访问 Material 等库类的包内可见或私有字段、方法时经由这里；
 * 找不到或访问失败抛出 IllegalStateException。
 */
public final class MemberAccess {
    private MemberAccess() {
    }

    public static Object get(Object target, Class owner, String field) {
        try {
            // getDeclaredField sees only fields declared on owner itself, so owner must be the
            // declaring class, not a subclass.
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            // For a static field the target is ignored and may be null.
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + field, e);
        }
    }

    public static void set(Object target, Class owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + field, e);
        }
    }

    public static Object call(Object target, Class owner, String method, Class[] types, Object... args) {
        try {
            Method m = owner.getDeclaredMethod(method, types);
            m.setAccessible(true);
            // An exception thrown by the called method arrives wrapped in
            // InvocationTargetException and is then wrapped again in IllegalStateException.
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + method, e);
        }
    }

    public static int getInt(Object target, Class owner, String field) {
        // Works for int and Integer fields; a null Integer throws NullPointerException on
        // unboxing.
        return (Integer) get(target, owner, field);
    }

    /** 按类名取库中包内可见的类。 */
    public static Class type(String className) {
        try {
            // Class.forName initializes the class on its first load.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /** 无参、返回 int 的方法。 */
    public static int callInt(Object target, Class owner, String method) {
        // The empty parameter list makes only the no-argument overload match.
        return (Integer) call(target, owner, method, new Class[0]);
    }
}
