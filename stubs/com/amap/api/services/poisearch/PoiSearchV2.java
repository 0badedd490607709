// 替身：代替高德搜索 SDK（AMap Search）的 PoiSearchV2，在本地数据集（LocalData）上按请求检索。
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * POI 检索：关键字与类型匹配、城市限定、周边（中心与半径）检索与距离排序、分页。
 * 结果在主线程回调给注册的监听器。
 */
public class PoiSearchV2 {
    public final Context context;
    public Query query;
    public SearchBound bound;
    public OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** 异步检索：结果在主线程回调 */
    public void searchPOIAsyn() {
        // In this stub the whole search runs synchronously on the calling thread, and only the
        // callback is handed to LocalData.deliver, whereas the AMap SDK's searchPOIAsyn sends the
        // request to its online service without blocking the caller.
        final OnPoiSearchListener target = listener;
        PoiResultV2 result = null;
        int code;
        try {
            result = search();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final PoiResultV2 delivered = result;
        final int rCode = code;
        LocalData.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(delivered, rCode);
                }
            }
        });
    }

    // 在数据集上执行一次检索
    public PoiResultV2 search() throws AMapException {
        // This stub filters, sorts and pages the in-memory LocalData place list instead of
        // querying the AMap online POI service, so results come only from that dataset.
        Query q = query;
        if (q == null || (isBlank(q.query) && isBlank(q.ctgr))) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        if (bound != null && (bound.center == null || bound.radius <= 0)) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        ArrayList<PoiItemV2> matched = new ArrayList<>();
        ArrayList<Double> distances = new ArrayList<>();
        ArrayList<Integer> scores = new ArrayList<>();
        // 限定城市而城市不在数据集内时没有结果
        if (!q.cityLimit || LocalData.matchesCity(q.city)) {
            LatLonPoint center = bound != null ? bound.center : q.location;
            for (LocalData.Place place : LocalData.PLACE_LIST) {
                if (!typeMatches(place, q.ctgr)) {
                    continue;
                }
                int score = keywordScore(place, q.query);
                if (score < 0) {
                    continue;
                }
                double distance = center != null ? LocalData.distance(center, place.point) : -1;
                if (bound != null && distance > bound.radius) {
                    continue;
                }
                matched.add(PoiItemV2.of(place, center != null ? (int) Math.round(distance) : -1));
                distances.add(distance);
                scores.add(score);
            }
            boolean distanceSort = center != null && (bound != null ? bound.distanceSort : q.distanceSort);
            sort(matched, distanceSort ? distances : null, scores);
        }
        int pageSize = q.pageSize > 0 ? q.pageSize : 20;
        int page = Math.max(q.pageNum, 1) - 1;
        int from = Math.min(matched.size(), page * pageSize);
        int to = Math.min(matched.size(), from + pageSize);
        ArrayList<PoiItemV2> pageItems = new ArrayList<>(matched.subList(from, to));
        return new PoiResultV2(pageItems);
    }

    // 按距离（若给出）或匹配度排序，相同时保持数据顺序
    public static void sort(ArrayList<PoiItemV2> items, final List<Double> distances, final List<Integer> scores) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, (a, b) -> {
            if (distances != null) {
                int byDistance = Double.compare(distances.get(a), distances.get(b));
                if (byDistance != 0) {
                    return byDistance;
                }
            }
            return Integer.compare(scores.get(a), scores.get(b));
        });
        ArrayList<PoiItemV2> sorted = new ArrayList<>();
        for (int index : order) {
            sorted.add(items.get(index));
        }
        items.clear();
        items.addAll(sorted);
    }

    // 类型为空不限；多个类型用 "|" 分隔；数字类型码按前缀匹配，文字按类型描述或分类词匹配
    public static boolean typeMatches(LocalData.Place place, String ctgr) {
        if (isBlank(ctgr)) {
            return true;
        }
        for (String token : ctgr.split("\\|")) {
            String type = token.trim();
            if (type.isEmpty()) {
                continue;
            }
            if (type.matches("\\d+")) {
                if (place.typeCode.startsWith(LocalData.codePrefix(type))) {
                    return true;
                }
            } else if (place.typeDes.contains(type) || LocalData.isCategoryWord(type, place.typeCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关键字匹配度：0 名称相同，1 名称开头，2 名称包含，3 地址或类型包含、或为该类的分类词；-1 不匹配。
     * 关键字为空时匹配所有，多个关键字用 "|" 分隔。
     */
    public static int keywordScore(LocalData.Place place, String keyword) {
        if (isBlank(keyword)) {
            return 3;
        }
        int best = -1;
        String name = LocalData.baseName(place.title);
        for (String token : keyword.split("\\|")) {
            String word = LocalData.baseName(token);
            if (word.isEmpty()) {
                continue;
            }
            int score = -1;
            if (name.equals(word) || place.title.equals(word)) {
                score = 0;
            } else if (place.title.startsWith(word)) {
                score = 1;
            } else if (place.title.contains(word)) {
                score = 2;
            } else if (place.snippet.contains(word) || place.typeDes.contains(word)
                    || LocalData.isCategoryWord(word, place.typeCode)) {
                score = 3;
            }
            if (score >= 0 && (best < 0 || score < best)) {
                best = score;
            }
        }
        return best;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** 检索条件 */
    public static class Query {
        public final String query;
        public final String ctgr;
        public final String city;
        public int pageNum = 1;
        public int pageSize = 20;
        public boolean cityLimit;
        public boolean distanceSort = true;
        public LatLonPoint location;
        public ShowFields showFields;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setShowFields(ShowFields showFields) {
            this.showFields = showFields;
        }
    }

    /** 返回字段掩码，-1 表示全部 */
    public static class ShowFields {
        public static final int ALL = -1;

        public final int fields;

        public ShowFields(int fields) {
            this.fields = fields;
        }
    }

    /** 周边检索范围：中心、半径（米）、是否按距离排序 */
    public static class SearchBound {
        public final LatLonPoint center;
        public final int radius;
        public final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    /** 检索回调 */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }
}
