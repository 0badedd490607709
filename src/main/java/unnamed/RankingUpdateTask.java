/*
 * Runnable carrying a result to one of two consumers chosen by kind, with owner and listener typed
 * as Object and cast per branch. Kind 0 caches nearby places in a PoiMockSource and renders them
 * in the ranking screen. Any other kind stores transit results in a TransitRepository and hands
 * them to a RouteCallback with the fallback flag and message.
 */
package unnamed;

import android.widget.Toast;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.nearby.NearbyRankingActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RankingUpdateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final List items;
    /**
     * Its type must match kind, as must owner's, or the cast in run throws ClassCastException.
     */
    public final Object listener;
    public final boolean fallback;
    public final String message;

    public RankingUpdateTask(Object owner, List items, Object listener, boolean fallback, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.listener = listener;
        this.fallback = fallback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PoiMockSource poiMockSource = (PoiMockSource) this.owner;
                List list = this.items;
                NearbyRankingListener nearbyRankingListener = (NearbyRankingListener) this.listener;
                // An empty list is not cached, since the key is the category of its first item;
                // the whole list is filed under that one category.
                if (!list.isEmpty()) {
                    ((AbstractMap) poiMockSource.poiByCategory).put(((PoiRankingItem) list.get(0)).category, list);
                }
                // fallback marks mock data. The source label switches, and the message is shown as
                // a short toast.
                if (fallback) {
                    NearbyRankingActivity nearbyRankingActivity = nearbyRankingListener.activity;
                    nearbyRankingActivity.sourceText.setText(R.string.nearby_source_mock);
                    nearbyRankingListener.activity.renderPlaces(list);
                    Toast.makeText(nearbyRankingListener.activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without fallback, the label shows the AMap source and no toast appears.
                nearbyRankingListener.activity.sourceText.setText(R.string.nearby_source_amap);
                nearbyRankingListener.activity.renderPlaces(list);
                return;
            default:
                TransitRepository transitRepository = (TransitRepository) this.owner;
                List list2 = this.items;
                RouteCallback resultCallback = (RouteCallback) this.listener;
                ArrayList trackedItems = transitRepository.trackedItems;
                // trackedItems is replaced, not extended, and the callback gets a read-only view
                // of the task's list rather than of trackedItems.
                trackedItems.clear();
                trackedItems.addAll(list2);
                resultCallback.onResult(Collections.unmodifiableList(list2), fallback, message);
                return;
        }
    }
}
