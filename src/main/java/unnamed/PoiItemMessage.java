/*
 * Pairs a place detail result with the listener that should receive it, so both travel to the main
 * thread as one message.
 */
package unnamed;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * POI 详情检索结果的主线程消息：结果与要回调的监听器。
 */
public final class PoiItemMessage {
    public PoiItem result;
    public PoiSearch.OnPoiSearchListener listener;
}
