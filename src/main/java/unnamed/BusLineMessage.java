/*
 * A mutable pair of a bus line search result and the listener meant to receive it. It has no
 * logic.
 */
package unnamed;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

/**
 * 公交线路查询结果的主线程消息：结果与要回调的监听器。
 */
public final class BusLineMessage {
    public BusLineResult result;
    public BusLineSearch.OnBusLineSearchListener listener;
}
