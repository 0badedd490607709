/*
 * Pairs a V2 place search result with the listener that should receive it, so both travel to the
 * main thread as one message.
 */
package unnamed;

import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

/**
 * POI 检索（V2）结果的主线程消息：结果与要回调的监听器。
 */
public final class PoiSearchV2Message {
    public PoiResultV2 result;
    public PoiSearchV2.OnPoiSearchListener listener;
}
