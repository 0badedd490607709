/*
 * Click handler for one search-history keyword; kind chooses between deleting the entry and
 * searching it again.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.search.SearchActivity;

/**
 * 搜索历史关键词：0 点关键词再次搜索，1 删除该条（先确认）
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final String keyword;
    public final int kind;

    public HistoryItemClickListener(SearchActivity activity, String keyword, int kind) {
        this.activity = activity;
        this.keyword = keyword;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 deletes; every other value, not just 0, falls through to a new search.
        if (kind == 1) {
            activity.confirmDeleteHistory(keyword);
            return;
        }
        activity.inputField.setText(keyword);
        // The cursor moves to the end of the filled-in keyword before the search starts.
        activity.inputField.setSelection(keyword.length());
        activity.startSearch(keyword);
    }
}
