/*
 * Applies one page of bus line results to the bus info page, but only while that page is still the
 * one the activity expects and the activity is alive. A list result moves pageNumber forward and
 * may load the next page at once. A line result records failure by showing a toast, a retryable
 * empty state or a footer row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrizo.project.ui.route.BusInfoActivity;

import java.util.List;

/**
 * 公交信息页一页结果：成功时追加线路并翻页，失败时显示空状态或底部重试
 */
public final class BusInfoCallback implements ListCallback, LineResultCallback {
    public final int page;
    public final BusInfoActivity activity;
    /** 该页 POI 是否满页，满页才可能有下一页 */
    public boolean hasMore = true;

    public BusInfoCallback(int page, BusInfoActivity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void onListResult(List lines, String message) {
        // Late replies are dropped. Once pageNumber has moved on or the page is closing, this
        // callback changes nothing, not even the loading flag.
        if (activity.isFinishing() || activity.isDestroyed() || page != activity.pageNumber) {
            return;
        }
        activity.loading = false;
        BusInfoAdapter adapter = activity.resultAdapter;
        int added = adapter.addLines(lines);
        // pageNumber moves forward before any further load, so a reply still tagged with this page
        // is ignored afterwards.
        activity.pageNumber = page + 1;
        activity.hasMore = hasMore;
        if (adapter.items.isEmpty()) {
            // 这一页没有线路但还有下一页时继续加载
            if (hasMore) {
                activity.loadNextPage();
            } else {
                activity.showEmptyState();
            }
            return;
        }
        activity.stateView.setVisibility(View.GONE);
        activity.resultList.setVisibility(View.VISIBLE);
        adapter.setFooterState(hasMore ? 1 : 4);
        // Every line on this page was already shown, but more pages exist, so the next page is
        // fetched instead of leaving the list unchanged.
        if (added == 0 && hasMore) {
            activity.loadNextPage();
        }
    }

    @Override
    public final void onLineResult(String message, List lines, boolean failed, boolean more) {
        if (activity.isFinishing() || activity.isDestroyed() || page != activity.pageNumber) {
            return;
        }
        activity.loading = false;
        activity.hasMore = more;
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        if (activity.resultAdapter.items.isEmpty()) {
            activity.showEmptyState();
            if (failed) {
                // 空状态可点击重试
                activity.stateView.setClickable(true);
                activity.stateView.setOnClickListener(new ClickDispatcher2(4, activity));
            }
            return;
        }
        // When lines are already shown, a failure turns the footer into the tap-to-retry row (3),
        // and otherwise into no-more (4).
        activity.resultAdapter.setFooterState(failed ? 3 : 4);
    }
}
