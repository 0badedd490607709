/*
 * Immutable parameters for one nearby search, plus a shared default centre used when no location
 * is known.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;

/**
 * 一次附近搜索的参数：关键字、中心点、高德类型码与缺省人均消费。
 */
public final class SearchOrigin {
    /**
     * 没有定位时使用的搜索中心（合肥）。
     */
    public static final LatLonPoint DEFAULT_CENTER = new LatLonPoint(31.8206, 117.2272);

    public final String keyword;
    public final LatLonPoint center;
    public final String typeCode;
    public final String costLabel;

    public SearchOrigin(String keyword, LatLonPoint center, String typeCode, String costLabel) {
        this.keyword = keyword;
        this.center = center;
        this.typeCode = typeCode;
        this.costLabel = costLabel;
    }
}
