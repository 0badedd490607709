/*
 * Handles the back and direction buttons on RouteDetailActivity; kind is fixed when the listener
 * is built.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.route.RouteDetailActivity;

/**
 * 线路详情页按钮：0 返回，1 切换方向（轮换到下一个方案）
 */
public final class RouteClickListener implements View.OnClickListener {
    public final RouteDetailActivity activity;
    public final int kind;

    public RouteClickListener(RouteDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        int size = activity.routeVariants.size();
        if (size > 1) {
            // The index wraps around: with 3 variants it goes 0, 1, 2, 0. With one variant or
            // none, nothing changes and no refresh runs.
            activity.selectedIndex = (activity.selectedIndex + 1) % size;
            activity.refreshDetail();
        }
    }
}
