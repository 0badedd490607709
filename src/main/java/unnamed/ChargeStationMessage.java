/*
 * Mutable pair of a charge station search result and its listener; both stay null until assigned.
 */
package unnamed;

import com.amap.api.services.auto.AutoTSearch;
import com.amap.api.services.auto.ChargeStationResult;

/**
 * 充电站检索结果的主线程消息：结果与要回调的监听器。
 */
public final class ChargeStationMessage {
    public ChargeStationResult result;
    public AutoTSearch.OnChargeStationListener listener;
}
