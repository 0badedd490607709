/*
 * Groups waiting stops by line name.
 */
package unnamed;

import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 按线路名归组的候车站，minArrival 为组内最早到站分钟数
 */
public final class LineGroup {
    public final String lineName;
    public final String direction;
    public final ArrayList<BusStop> stops = new ArrayList<>();
    public final HashSet<String> stopKeys = new HashSet<>();
    /**
     * Starting at Double.MAX_VALUE lets the first real arrival always become the minimum.
     */
    public double minArrival = Double.MAX_VALUE;

    public LineGroup(TransitRepository repository, String lineName, BusLineItem first) {
        this.lineName = lineName;
        String terminal = first.getTerminalStation();
        // Example: terminal "X" gives "开往 X"; a null or empty terminal gives "".
        this.direction = TextUtils.isEmpty(terminal) ? "" : "开往 " + terminal;
    }
}
