/*
 * Shows the first automatically planned route on the transit diagram page, or a toast when none
 * was found.
 */
package unnamed;

import android.widget.Toast;

import com.fenrizo.project.ui.route.TransitDiagramActivity;
import com.njxh.gjdt.R;

import java.util.List;

/**
 * 换乘图页自动规划的结果：取第一个方案，交给路线卡片显示
 */
public final class ListResultRunnable implements Runnable {
    public final TransitDiagramActivity activity;
    public final boolean fallback;
    public final List routes;

    public ListResultRunnable(TransitDiagramActivity activity, boolean fallback, List routes) {
        this.activity = activity;
        this.fallback = fallback;
        this.routes = routes;
    }

    @Override
    public final void run() {
        // The page may have closed while planning ran, so the result is dropped then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (routes.isEmpty()) {
            // routeResult is left untouched when there is no route.
            Toast.makeText(activity, R.string.navigation_plan_no_route_title, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first plan is kept; the cast fails if the list holds anything other than
        // RoutePlan.
        activity.routeResult = (RoutePlan) routes.get(0);
        // 有待显示的方案时，RoutePlanCallback 用它而不是 JSON 生成路线卡片
        new RoutePlanCallback(activity).onResult((String) null);
    }
}
