/*
 * Delivers route segments from segmentMap to a Handler strictly in index order, even when the map
 * fills out of order across calls. Each call sends consecutive segments from nextIndex until it
 * reaches a gap or endIndex, appending their points to pointList. Once every index through
 * endIndex has been sent, it posts a summary with the total distance. The public fields must be
 * set before the first call and persist between calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RouteSegmentSender {


    public int nextIndex;
    public int sentCount;
    public HashMap segmentMap;
    public int lineId;
    public ArrayList pointList;
    public int segmentTotal;
    public int endIndex;

    public final void sendRouteSegments(Handler handler) {
        int lineId = this.lineId;
        ArrayList pointList = this.pointList;
        int segmentTotal = this.segmentTotal;
        int endIndex = this.endIndex;
        int nextIndex = this.nextIndex;
        if (nextIndex <= endIndex) {
            while (true) {
                // Example: with endIndex 3, nextIndex 1 and only segments 1 and 3 stored, the call
                // sends 1, stops at the gap at 2, and leaves nextIndex at 2 for a later call.
                List segment = (List) this.segmentMap.get(nextIndex);
                if (segment == null) {
                    break;
                }
                pointList.addAll(segment);
                Message message = handler.obtainMessage();
                message.obj = segment;
                message.what = 100;
                message.arg1 = this.nextIndex;
                Bundle data = new Bundle();
                data.putInt("lineID", lineId);
                message.setData(data);
                handler.sendMessage(message);
                this.nextIndex++;
                this.sentCount++;
                if (this.nextIndex == endIndex + 1) {
                    break;
                }
                nextIndex = this.nextIndex;
            }
        }
        
        if (this.nextIndex == endIndex + 1) {
            // sentCount accumulates across calls, so the failure text goes out only when nothing
            // was ever sent, such as when nextIndex starts past endIndex.
            if (this.sentCount > 0) {
                int totalDistance = 0;
                if (pointList != null && pointList.size() != 0) {
                    for (int i = 0; i < pointList.size() - 1; i++) {
                        LatLng point1 = (LatLng) pointList.get(i);
                        LatLng point2 = (LatLng) pointList.get(i + 1);
                        if (point1 == null || point2 == null) {
                            break;
                        }
                        float distance = AMapUtils.calculateLineDistance(point1, point2);
                        // The running sum is truncated to int at each step: pair distances 10.7
                        // then 5.6 give 10 then 15, not 16.
                        totalDistance = (int) (distance + totalDistance);
                    }
                }

                Message message = handler.obtainMessage();
                message.obj = pointList;
                message.what = 101;
                message.arg1 = totalDistance;
                message.arg2 = segmentTotal;
                Bundle data = new Bundle();
                data.putInt("lineID", lineId);
                message.setData(data);
                handler.sendMessage(message);
            } else {
                ListenerAdapter.sendLineMessage(handler, lineId, "轨迹点太少或距离太近,轨迹纠偏失败");
            }
        }
    }
}
