/*
 * Allocates through a reflected Method invoked on a held receiver object; exceptions thrown by the
 * target surface as InvocationTargetException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** 经 sun.misc.Unsafe.allocateInstance 分配实例（不调用构造方法）。 */
public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeInstanceAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public final Object allocateInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // The returned instance has default field values, since no constructor runs.
        return allocateInstance.invoke(unsafe, cls);
    }
}
