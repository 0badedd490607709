/*
 * Receives the whole result of a route query in one call.
 */
package unnamed;

import java.util.List;

/**
 * 路线结果回调：方案列表、是否为兜底数据、提示文字
 */
public interface RouteCallback {
    void onResult(List routes, boolean fallback, String message);
}
