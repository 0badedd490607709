// 替身：代替高德搜索 SDK（AMap Search）的 BusLineSearch，在本地数据集（LocalData）上按线路名或 id 检索。
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalData;

import java.util.ArrayList;

/**
 * 线路检索：按名称（"110"、"110路"、"地铁1号线"、"1号线" 均可；名称相同的在前，其次包含的）或按 id，
 * 城市须为数据集城市，每条线路两个方向各一条结果，分页。结果在主线程回调。
 */
public class BusLineSearch {
    public final Context context;
    public BusLineQuery query;
    public OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusLineAsyn() {
        // Unlike the AMap Search SDK, which runs the query off the calling thread, this stub runs
        // search() to the end on the caller's thread and posts only the callback to the main
        // thread.
        final OnBusLineSearchListener target = listener;
        BusLineResult result = null;
        int code;
        try {
            result = search();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final BusLineResult delivered = result;
        final int rCode = code;
        LocalData.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onBusLineSearched(delivered, rCode);
                }
            }
        });
    }

    public BusLineResult search() throws AMapException {
        // This stub searches only the bundled Hefei data in LocalData rather than sending the
        // query to AMap's online service. A city that matchesCity rejects, or a line name that
        // matches nothing, gives an empty page instead of an error.
        BusLineQuery q = query;
        if (q == null || q.queryString == null || q.queryString.trim().isEmpty() || q.category == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String word = normalize(q.queryString);
        ArrayList<BusLineItem> exact = new ArrayList<>();
        ArrayList<BusLineItem> partial = new ArrayList<>();
        if (LocalData.matchesCity(q.city)) {
            for (LocalData.Line line : LocalData.LINE_LIST) {
                for (int direction = 0; direction < 2; direction++) {
                    boolean reverse = direction == 1;
                    if (q.category == BusLineQuery.SearchType.BY_LINE_ID) {
                        if (line.id(reverse).equals(q.queryString.trim())) {
                            exact.add(item(line, reverse, q.extensions));
                        }
                        continue;
                    }
                    String name = normalize(line.number);
                    if (name.equals(word)) {
                        exact.add(item(line, reverse, q.extensions));
                    } else if (name.contains(word)) {
                        partial.add(item(line, reverse, q.extensions));
                    }
                }
            }
        }
        exact.addAll(partial);
        int pageSize = q.pageSize > 0 ? q.pageSize : 20;
        int page = Math.max(q.pageNumber, 1) - 1;
        int from = Math.min(exact.size(), page * pageSize);
        int to = Math.min(exact.size(), from + pageSize);
        return new BusLineResult(new ArrayList<>(exact.subList(from, to)));
    }

    // "base" 只给线路信息，"all" 另带站点与走向坐标
    public static BusLineItem item(LocalData.Line line, boolean reverse, String extensions) {
        BusLineItem item = new BusLineItem(line, reverse);
        if (!"all".equalsIgnoreCase(extensions)) {
            item.busStations.clear();
            item.directionsCoordinates.clear();
        }
        return item;
    }

    // 去掉方向说明、"地铁"/"轨道交通" 前缀、"路" 后缀与空格，如 "110路(北雁湖--合肥南站)" 得 "110"
    public static String normalize(String name) {
        String value = name.trim().replace(" ", "");
        int brace = value.indexOf('(');
        if (brace < 0) {
            brace = value.indexOf('（');
        }
        if (brace > 0) {
            value = value.substring(0, brace);
        }
        if (value.startsWith("轨道交通")) {
            value = value.substring(4);
        }
        if (value.startsWith("地铁")) {
            value = value.substring(2);
        }
        if (value.endsWith("路")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /** 检索回调 */
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }
}
