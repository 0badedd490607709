// 替身：代替高德搜索 SDK（AMap Search）的 BusStationSearch，在本地数据集（LocalData）上按站名检索。
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;

/**
 * 公交站检索：按站名匹配（站名相同的在前，其次包含关键字的），城市须为数据集城市，分页；
 * 关键字为空或不是任何站名的一部分时没有结果。结果在主线程回调。
 */
public class BusStationSearch {
    public final Context context;
    public BusStationQuery query;
    public OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusStationAsyn() {
        // Unlike the AMap Search SDK, which runs the query off the calling thread, this stub runs
        // search() on the caller's thread and posts only the callback to the main thread.
        final OnBusStationSearchListener target = listener;
        BusStationResult result = null;
        int code;
        try {
            result = search();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final BusStationResult delivered = result;
        final int rCode = code;
        LocalData.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onBusStationSearched(delivered, rCode);
                }
            }
        });
    }

    public BusStationResult search() throws AMapException {
        // This stub matches against the bundled Hefei stops instead of AMap's online service. A
        // city that matchesCity rejects, or a keyword that is empty after baseName, yields an
        // empty page.
        BusStationQuery q = query;
        if (q == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String word = LocalData.baseName(q.queryString);
        ArrayList<BusStationItem> exact = new ArrayList<>();
        ArrayList<BusStationItem> partial = new ArrayList<>();
        if (LocalData.matchesCity(q.city) && !word.isEmpty()) {
            for (LocalData.Stop stop : LocalData.BUS_STOP_LIST) {
                if (stop.name.equals(word)) {
                    exact.add(BusStationItem.of(stop, true));
                } else if (stop.name.contains(word)) {
                    partial.add(BusStationItem.of(stop, true));
                }
            }
        }
        exact.addAll(partial);
        int pageSize = q.pageSize > 0 ? q.pageSize : 20;
        int page = Math.max(q.pageNumber, 1) - 1;
        int from = Math.min(exact.size(), page * pageSize);
        int to = Math.min(exact.size(), from + pageSize);
        return new BusStationResult(new ArrayList<>(exact.subList(from, to)));
    }

    /** 检索回调 */
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }
}
