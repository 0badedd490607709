/*
 * Stores completed and total counts and works out a percentage capped at 100.
 */
package unnamed;

/**
 * 记录一项进度：已完成量与总量（GuideMessageHandler kind 6 的目标）。
 */
public final class RouteProgressTracker {
    public int completed;
    public int total;

    /** 记下新的进度；总量为负时视为 0。 */
    public static void updateProgress(RouteProgressTracker tracker, int completed, int total) {
        tracker.completed = completed;
        tracker.total = Math.max(total, 0);
    }

    /** 完成百分比（0~100），总量为 0 时为 0。 */
    public int percent() {
        // Integer division truncates: 7 out of 9 gives 700 / 9 = 77. When completed is above
        // total, the result is capped at 100.
        return total == 0 ? 0 : Math.min(100, completed * 100 / total);
    }
}
