/*
 * Callback for a standalone route calculation that delivers the route list and the result code
 * together.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 独立算路结果的回调：成功（1000）时带路线列表，否则列表为 null。
 */
public interface RouteResultCallback {
    void onResult(ArrayList list, int code);
}
