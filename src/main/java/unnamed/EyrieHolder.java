/*
 * Holds one State object, created eagerly and never replaced, so references to it stay valid; its
 * fields are mutable and not synchronized.
 */
package unnamed;

import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;

/**
 * 导航渲染视图的持有者：state.enabled 时，TaskRunnable 类型 20 在每帧绘制前让 state.viewManager 执行待办任务。
 */
public final class EyrieHolder {
    public final State state = new State();

    /**
     * 渲染状态。
     */
    public static final class State {
        public boolean enabled;
        public AMapNaviCoreEyrieViewManager viewManager;
    }
}
