/*
 * Plain holder with no logic. The four lists are created empty with the object and, being final,
 * are never replaced, while tailSize and statusListener start at 0 and null.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次轨迹纠偏的状态：原始定位点、此前的轨迹点、最近纠偏得到的点与合成后交给监听器的轨迹点。
 * 纠偏失败时，末尾 tailSize 个原始点接在已纠偏的点之后。
 */
public final class TraceSession {
    public final List<TraceLocation> locations = new ArrayList<>();
    public final ArrayList<LatLng> previousPoints = new ArrayList<>();
    public final ArrayList<LatLng> correctedPoints = new ArrayList<>();
    public final ArrayList<LatLng> tracePoints = new ArrayList<>();
    /** 纠偏失败时补上的原始点个数 */
    public int tailSize;
    public TraceStatusListener statusListener;
}
