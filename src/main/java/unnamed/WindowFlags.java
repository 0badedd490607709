/*
 * Static state only: a lock object, a raw list of registered hosts, and a volatile secure flag.
 */
package unnamed;

import java.util.ArrayList;

/**
 * FLAG_SECURE 的全局设置与登记过的窗口宿主；registered 的读写锁住 lock。
 */
public final class WindowFlags {
    public static final Object lock = new Object();
    public static final ArrayList registered = new ArrayList();
    public static volatile boolean secureEnabled;
}
