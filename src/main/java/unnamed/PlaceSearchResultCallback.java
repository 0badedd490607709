/*
 * Shows place search results on PlaceSearchActivity. Results that arrive late or are stale are
 * ignored, and the common-places area is hidden. Then either an empty state or one row per place
 * is added, with a toast for offline results that carry a message.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrizo.project.ui.navigation.PlaceSearchActivity;
import com.njxh.gjdt.R;

import java.util.List;

/**
 * 地点选择页的检索结果：列出地点，没有结果时显示空状态；离线兜底时提示原因
 */
public final class PlaceSearchResultCallback implements ResultCallback2 {
    public final PlaceSearchActivity activity;
    public final String query;

    public PlaceSearchResultCallback(PlaceSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onResult(List results, boolean isOffline, String message) {
        PlaceSearchActivity act = activity;
        // A finishing or destroyed activity cannot take view changes, so the result is dropped.
        if (act.isFinishing() || act.isDestroyed()) {
            return;
        }
        // 结果返回前输入框已改动，则丢弃旧结果
        if (!query.equals(act.searchInput.getText().toString().trim())) {
            return;
        }
        act.commonScroll.setVisibility(View.GONE);
        act.resultsContainer.removeAllViews();
        // A non-empty message replaces the default empty description, which is formatted with the
        // query.
        if (results.isEmpty()) {
            act.showStateView(R.drawable.ic_search_empty_illustration, act.getString(R.string.search_empty_title),
                    TextUtils.isEmpty(message) ? act.getString(R.string.search_empty_desc_format, query) : message);
            return;
        }
        for (Object place : results) {
            // Each element is cast to GeoPoint, so the list must hold only places.
            act.addResultItem((GeoPoint) place);
        }
        if (isOffline && !TextUtils.isEmpty(message)) {
            Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
        }
    }
}
