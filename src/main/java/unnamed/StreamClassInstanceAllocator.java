/*
 * Allocates instances by reflectively calling a static method with the target class and a stored
 * constructor id.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** 经 ObjectStreamClass.newInstance(Class, int) 分配实例（Android 旧版本的途径）。 */
public final class StreamClassInstanceAllocator extends InstanceAllocator {
    public final Method newInstance;
    public final Integer constructorId;

    public StreamClassInstanceAllocator(Method newInstance, Integer constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocateInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // The method is static, so the receiver is null; an exception inside it arrives wrapped in
        // InvocationTargetException.
        return newInstance.invoke(null, cls, constructorId);
    }
}
