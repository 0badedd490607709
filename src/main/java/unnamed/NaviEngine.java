/*
 * closed is volatile so a close on one thread is seen by the forwarding thread.
 */
package unnamed;

/**
 * 导航核心的持有者：定位回调把位置交给其中的控制器，关闭后不再转交。
 */
public final class NaviEngine {
    public NaviController controller;
    public volatile boolean closed;
}
