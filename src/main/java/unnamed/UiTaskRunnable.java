/*
 * Runnable for main-thread UI work; run ignores kind and always handles a location result for
 * NavigationPlanActivity.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;

/**
 * 主线程界面任务，按 kind 区分。10：方案页收到定位结果，成功时换成当前位置作起点，然后规划
 */
public final class UiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public UiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                NavigationPlanActivity activity = (NavigationPlanActivity) target;
                SearchError result = (SearchError) payload;
                // A finishing or destroyed page is skipped, so a late result never touches it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Only code 1 replaces the origin, with data cast to GeoPoint; any other code
                // keeps the current origin.
                if (result.code == 1) {
                    activity.origin = (GeoPoint) result.data;
                    activity.updateEndpoints();
                } else if (!TextUtils.isEmpty(result.message)) {
                    // 定位失败时仍按默认起点规划
                    Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
                }
                activity.loadPlans();
            }
        }
    }
}
