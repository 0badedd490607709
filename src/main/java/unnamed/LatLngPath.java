/*
 * Holds LatLng points and avoids a repeat where new points join the tail: add rejects null and any
 * point whose coordinates equal the last one, and addAll drops only the first incoming point when
 * it repeats the last.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LatLngPath extends ArrayList {
    @Override
    public final boolean add(Object object) {
        // Null is refused with false instead of being stored.
        if (object == null) {
            return false;
        } else if (!isEmpty()) {
            LatLng last = (LatLng) get(size() - 1);
            LatLng point = (LatLng) object;
            // Coordinates are compared with exact double equality, so points that differ by any
            // rounding are both kept.
            if (last.longitude == point.longitude && last.latitude == point.latitude) return false;
            return super.add(object);
        } else {
            return super.add(object);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Null or empty input adds nothing yet returns true; duplicates inside the incoming list
        // are kept, and the input must be a List because its first element is read by index.
        if (collection != null && collection.size() > 0) {
            LatLng last = null;
            if (size() > 0) {
                last = (LatLng) get(size() - 1);
            }
            LatLng first = null;
            if (collection.size() > 0) {
                first = (LatLng) ((List) collection).get(0);
            }
            if (last == null) {
                super.addAll(collection);
            } else if (last.longitude == first.longitude && last.latitude == first.latitude) {
                // Skip the first incoming point when it repeats the current last point
                super.addAll(((List) collection).subList(1, collection.size()));
            } else {
                super.addAll(collection);
            }
        }
        return true;
    }

    public LatLngPath() {}

    /**
     * Goes straight to ArrayList, so duplicates in the source are kept.
     */
    public LatLngPath(Collection collection) {
        super(collection);
    }
}
