/*
 * Handles one bus-station search result. It keeps stations whose cleaned, normalized name matches
 * the wanted stop and merges their bus lines into a new candidate. The finally block ensures
 * exactly one onSearchFinished per callback, even on another code or an exception, so a collector
 * counting outstanding searches can still finish.
 */
package unnamed;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

/**
 * 一个附近公交站的线路检索回调（kind 9）：取同名站点的全部线路，作为候选站交给收集器
 */
public final class StationSearchListener implements BusStationSearch.OnBusStationSearchListener {
    public final TransitRepository repository;
    public final StopCollector collector;
    public final LatLonPoint origin;
    public final StopCandidate stop;
    public final int kind;

    public StationSearchListener(TransitRepository repository, StopCollector collector, LatLonPoint origin,
                                 StopCandidate stop, int kind) {
        this.repository = repository;
        this.collector = collector;
        this.origin = origin;
        this.stop = stop;
        this.kind = kind;
    }

    @Override
    public final void onBusStationSearched(BusStationResult result, int code) {
        try {
            // Only code 1000 with a non-null station list is processed; anything else adds no
            // candidate.
            if (code == 1000 && result != null && result.getBusStations() != null) {
                // Both names go through cleanStopName and then normalize, so they are compared in
                // the same form.
                String wanted = TransitRepository.normalize(TransitRepository.cleanStopName(stop.name));
                ArrayList<BusLineItem> lines = new ArrayList<>();
                for (BusStationItem item : result.getBusStations()) {
                    if (item != null && item.getBusLineItems() != null
                            && TransitRepository.normalize(TransitRepository.cleanStopName(item.getBusStationName())).equals(wanted)) {
                        // Lines from every matching station are appended; duplicates are not
                        // removed.
                        lines.addAll(item.getBusLineItems());
                    }
                }
                if (!lines.isEmpty()) {
                    // The candidate keeps the stop's original name, point and distance and swaps
                    // in only the merged line list.
                    collector.addCandidate(new StopCandidate(stop.name, stop.point, stop.distance, lines));
                }
            }
        } finally {
            collector.onSearchFinished();
        }
    }
}
