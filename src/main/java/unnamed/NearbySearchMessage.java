/*
 * Pairs a nearby-search result with the listeners it is to be delivered to on the main thread.
 */
package unnamed;

import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;

import java.util.List;

/**
 * 附近检索结果的主线程消息：结果与要逐个回调的监听器。
 */
public final class NearbySearchMessage {
    public NearbySearchResult result;
    public List<NearbySearch.NearbyListener> listeners;
}
