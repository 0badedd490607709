/*
 * The view is read from owner when run executes, so it reflects the current view. show gives
 * VISIBLE; otherwise GONE, which takes the view out of layout.
 */
package unnamed;

import android.view.View;

/**
 * 在主线程上显示或隐藏路口放大图。
 */
public final class CrossImageTask implements Runnable {
    public final boolean show;
    public final NaviViewController owner;
    public final int kind;

    public CrossImageTask(boolean show, NaviViewController owner, int kind) {
        this.show = show;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        View cross = owner.zoomInIntersectionView;
        if (cross != null) {
            cross.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
