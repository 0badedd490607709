/*
 * Pairs a ScrollerImpl with the scroller it drives; the scroller is typed as Object.
 */
package unnamed;

/**
 * 面板拖拽用的滚动器持有者：滚动实现的版本与 android.widget.Scroller 实例。
 */
public final class ScrollerHolder {
    public ScrollerImpl impl;
    public Object scroller;
}
