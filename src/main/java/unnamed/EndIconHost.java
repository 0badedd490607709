package unnamed;

/**
 * 输入框尾部图标所在的布局（Material 包内可见的 EndCompoundLayout 在本包中的对应），
 * 只含图标代理用到的部分：按代理的状态刷新尾部图标。
 */
public interface EndIconHost {
    /** 重新读取代理的可勾选/已勾选状态并刷新尾部图标。 */
    void refreshEndIconState(EndIconDelegate delegate);
}
