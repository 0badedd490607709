/*
 * Holds the API level, fixed at construction, that decides which scrolling implementation is used.
 */
package unnamed;

/**
 * 滚动实现的选择：按系统版本号区分。
 */
public final class ScrollerImpl {
    public final int apiLevel;

    public ScrollerImpl(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}
