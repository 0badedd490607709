/*
 * Handles every button on the station search page through a single listener class, picking the
 * action from the kind given at construction. The edit toggles change historyEditing and then
 * redraw the history list.
 */
package unnamed;

import android.view.View;

import com.fenrizo.project.ui.search.SearchActivity;
import com.njxh.gjdt.R;

/**
 * 站点搜索页按钮：0 历史“清除”进入编辑，1 返回，2 搜索，3 全部删除（先确认），4 完成编辑
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int kind;

    public ActionClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity act = activity;
        // Kind 4 and any other value not listed reach the default branch, which leaves edit mode.
        switch (kind) {
            case 0:
                act.historyEditing = true;
                act.renderHistory();
                return;
            case 1:
                act.finish();
                return;
            case 2:
                // Sends the input text as typed, with no trimming.
                act.startSearch(act.inputField.getText().toString());
                return;
            case 3:
                // Only shows the dialog; what the confirm button does is left to the
                // SearchActivityListener given as the last argument.
                DialogUtils.showConfirmDialog(act,
                        act.getString(R.string.search_clear_history_title),
                        act.getString(R.string.search_clear_history_message),
                        act.getString(R.string.search_clear_history_cancel),
                        act.getString(R.string.search_clear_history_confirm),
                        null,
                        new SearchActivityListener(act));
                return;
            default:
                act.historyEditing = false;
                act.renderHistory();
        }
    }
}
