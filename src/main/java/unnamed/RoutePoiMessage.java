/*
 * Packs a route POI search result together with the listener it must be delivered to, as one
 * message payload.
 */
package unnamed;

import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;

/**
 * 沿途 POI 检索结果的主线程消息：结果与要回调的监听器。
 */
public final class RoutePoiMessage {
    public RoutePOISearchResult result;
    public RoutePOISearch.OnRoutePOISearchListener listener;
}
