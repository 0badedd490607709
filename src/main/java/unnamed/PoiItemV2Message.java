/*
 * Pairs a V2 place detail result with the listener that should receive it, so both travel to the
 * main thread as one message.
 */
package unnamed;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiSearchV2;

/**
 * POI 详情检索（V2）结果的主线程消息：结果与要回调的监听器。
 */
public final class PoiItemV2Message {
    public PoiItemV2 result;
    public PoiSearchV2.OnPoiSearchListener listener;
}
