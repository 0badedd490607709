/*
 * Fallback allocator that never returns an instance; the exception message names the class that
 * was requested.
 */
package unnamed;

/** 没有可用的分配途径时使用：每次都抛出 UnsupportedOperationException。 */
public final class UnsupportedInstanceAllocator extends InstanceAllocator {
    @Override
    public final Object allocateInstance(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used."
                + " Make sure your runtime is configured correctly.");
    }
}
