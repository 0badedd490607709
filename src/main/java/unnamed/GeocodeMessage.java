/*
 * Mutable pair that carries a geocode result and the listener meant to receive it.
 */
package unnamed;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

/**
 * 地理编码结果的主线程消息：结果与要回调的监听器。
 */
public final class GeocodeMessage {
    public GeocodeResult result;
    public GeocodeSearch.OnGeocodeSearchListener listener;
}
