/*
 * Allocates instances of any class through one reflected static method.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** 经 ObjectInputStream.newInstance(Class, Class) 分配实例，以 Object 的构造方法为准。 */
public final class InputStreamInstanceAllocator extends InstanceAllocator {
    public final Method newInstance;

    public InputStreamInstanceAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public final Object allocateInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // The receiver is null because the method is static. Passing Object.class makes Object's
        // constructor the one run, so cls's own constructors do not run.
        return newInstance.invoke(null, cls, Object.class);
    }
}
