/*
 * Forwards search errors and route results to a navigation plan activity. Each one is wrapped in a
 * task and posted with runOnUiThread, so the activity handles it on its UI thread. Route tasks
 * carry the routes, message and fallback flag.
 */
package unnamed;

import com.fenrizo.project.ui.navigation.NavigationPlanActivity;

import java.util.List;

public final class NavigationPlanCallback implements SearchErrorCallback, RouteCallback {
    public final NavigationPlanActivity activity;

    public NavigationPlanCallback(NavigationPlanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(SearchError searchError) {
        activity.runOnUiThread(new UiTaskRunnable(10, activity, searchError));
    }

    @Override
    public void onResult(List routes, boolean fallback, String message) {
        activity.runOnUiThread(new RouteUpdateTask(this.activity, routes, message, fallback, 0));
    }
}
