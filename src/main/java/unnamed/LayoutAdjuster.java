/*
 * Holds only public mutable fields, so any consistency between them depends on whoever fills them
 * in.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;

/**
 * 导航界面中 anchorView 的位置参数：TaskRunnable 类型 14 按路口放大图（viewManager 的竖屏放大图区域）
 * 和可选的额外偏移（extraOffset，dp）重新设定它的上、左边距；viewHeight 为导航视图高度（px）。
 */
public final class LayoutAdjuster {
    public Context context;
    public View anchorView;
    public AMapNaviCoreEyrieViewManager viewManager;
    public boolean crossEnabled;
    public boolean crossSuppressed;
    public boolean extraOffsetEnabled;
    public int extraOffset;
    public int viewHeight;
}
