/*
 * Mutable holder for one input-tip query.
 */
package unnamed;

import com.amap.api.navi.model.search.LatLonPoint;

/**
 * 输入提示查询的参数：关键字、城市与参考位置。
 */
public final class SearchParam implements Cloneable {
    public String keyword;
    public String city;
    public LatLonPoint location;
}
