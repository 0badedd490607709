/*
 * A single static flag shared across the process; it is not volatile, so cross-thread visibility
 * relies on that class lock.
 */
package unnamed;

/**
 * 检索服务是否已登记；读写时锁住本类。
 */
public final class ServiceInitState {
    public static boolean initialized;
}
