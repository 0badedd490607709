/*
 * Pairs a reverse geocoding result with the listener that should receive it, so both travel to the
 * main thread as one message.
 */
package unnamed;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码结果的主线程消息：结果与要回调的监听器。
 */
public final class RegeocodeMessage {
    public RegeocodeResult result;
    public GeocodeSearch.OnGeocodeSearchListener listener;
}
