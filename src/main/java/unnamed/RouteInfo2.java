/*
 * Mutable bundle of navigation POIs (origin, two midpoints, destination, parking and service area)
 * plus a POI list and car info.
 */
package unnamed;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;

public final class RouteInfo2 {
    public NaviPoi originPoi;
    public NaviPoi midPoi;
    public NaviPoi midPoi2;
    public NaviPoi destinationPoi;
    public NaviPoi parkingPoi;
    public NaviPoi serviceAreaPoi;
    public ArrayList poiList;
    public AMapCarInfo carInfo;
}
