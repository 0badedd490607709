/*
 * A mutable pair of a bus station search result and the listener meant to receive it. It has no
 * logic.
 */
package unnamed;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;

/**
 * 公交站点查询结果的主线程消息：结果与要回调的监听器。
 */
public final class BusStationMessage {
    public BusStationResult result;
    public BusStationSearch.OnBusStationSearchListener listener;
}
