/*
 * Asks BusInfoActivity for the next page based on RecyclerView scroll events.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrizo.project.ui.route.BusInfoActivity;

/**
 * 列表滚到距底部 3 行以内时加载下一页
 */
public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final BusInfoActivity activity;
    public final LinearLayoutManager layoutManager;

    public ScrollLoadListener(BusInfoActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolling (positive dy) can load; upward or zero movement returns at once.
        if (dy <= 0) {
            return;
        }
        // With 20 items, this fires once position 17 is the last visible one. Every later downward
        // scroll near the end calls loadNextPage again, so that method has to cope with repeated
        // calls.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
            activity.loadNextPage();
        }
    }
}
