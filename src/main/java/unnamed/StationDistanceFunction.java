package unnamed;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.function.ToDoubleFunction;

public final class StationDistanceFunction implements ToDoubleFunction {
    public final int kind;
    public final LatLonPoint origin;

    public StationDistanceFunction(NearbyStationSearch nearbyStationSearch, LatLonPoint latLonPoint, int kind) {
        this.kind = kind;
        this.origin = latLonPoint;
    }

    @Override
    public final double applyAsDouble(Object obj) {
        int kind = this.kind;
        LatLonPoint latLonPoint = this.origin;
        BusStationItem busStationItem = (BusStationItem) obj;
        switch (kind) {
            case 0:
                // Both kinds return the same value, NearbyStationSearch.distanceMeters from the
                // origin to the station's point; the cast throws if the item is not a
                // BusStationItem.
                return NearbyStationSearch.distanceMeters(latLonPoint, busStationItem.getLatLonPoint());
            default:
                return NearbyStationSearch.distanceMeters(latLonPoint, busStationItem.getLatLonPoint());
        }
    }
}
