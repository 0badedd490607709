/*
 * Chooses once, when the class loads, how to create objects without running their own
 * constructors, and shares that choice through allocator. It tries three reflective strategies in
 * turn: Unsafe, then ObjectStreamClass, then ObjectInputStream. Any failing step falls through to
 * the next strategy, and if all three fail, an unsupported allocator is kept.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates instances of a class without calling one of its constructors. */
public abstract class InstanceAllocator {

    /**
     * Implemented by each strategy. Callers must handle the access and invocation failures of the
     * reflective call.
     */
    public abstract Object allocateInstance(Class cls)
      throws IllegalAccessException, InvocationTargetException;

    /**
     * Assigned exactly once in the static block below. Every branch there creates an allocator, so
     * it is never null.
     */
    public static final InstanceAllocator allocator;

    static {
        InstanceAllocator created = null;
        try {
            // Try using sun.misc.Unsafe.allocateInstance
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field instance = unsafeClass.getDeclaredField("theUnsafe");
            instance.setAccessible(true);
            Object unsafe = instance.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            created = new UnsafeInstanceAllocator(unsafe, allocateInstance);
        } catch (Exception e) {
            try {
                // Try using ObjectStreamClass.getConstructorId and ObjectStreamClass.newInstance
                Method getConstructorId =
                    ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // Asks for the constructor id of Object, so new instances run only Object's
                // no-argument constructor.
                Integer constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance =
                    ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                created =
                    new StreamClassInstanceAllocator(newInstance, constructorId);
            } catch (Exception e2) {
                try {
                    // Try using ObjectInputStream.newInstance
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance",
                                                                                    Class.class,
                                                                                    Class.class);
                    newInstance.setAccessible(true);
                    created =
                            new InputStreamInstanceAllocator(newInstance);
                } catch (Exception e3) {
                    // No supported mechanism available
                    created =
                            new UnsupportedInstanceAllocator();
                }
            }
        }
        allocator = created;
    }
}
