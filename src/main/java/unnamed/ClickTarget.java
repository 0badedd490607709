package unnamed;

/**
 * ClickDispatcher3 的点击目标：动作 0 调 runPrimary，其余调 runSecondary。
 */
public interface ClickTarget {
    void runPrimary();

    void runSecondary();
}
