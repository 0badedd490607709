package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.route.TransitDiagramActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 路线规划回调：将已有规划或返回的 JSON 解析为路线结果并显示到界面。
 */
public final class RoutePlanCallback implements RouteCallback, ListCallback, StringCallback {
    public final TransitDiagramActivity activity;
    public RoutePlanCallback(TransitDiagramActivity activity) { this.activity = activity; }

    @Override
    public void onResult(String rawJson) {
        TransitDiagramActivity p = this.activity;
        // A pending routeResult takes priority, and rawJson is then ignored. It is cleared after
        // display, so later calls parse the JSON.
        if (p.routeResult != null) {
            RoutePlan plan = p.routeResult;
            AdSession result = new AdSession(7);
            ArrayList steps = (ArrayList) result.tertiary;
            result.primary = plan.walkText;
            result.secondary = TransitDiagramActivity.formatFare(plan.price);
            for (RouteSegment segment : (List<RouteSegment>) plan.segments) {
                // Only segments of type 3 become steps. If none qualify, the single walk leg is
                // used when present, so the step list may still be empty.
                if (segment.type == 3) {
                    steps.add(p.summarizeLeg(segment));
                }
            }
            if (steps.isEmpty()) {
                RouteSegment walk = TransitDiagramActivity.findWalkLeg(plan);
                if (walk != null) {
                    steps.add(p.summarizeLeg(walk));
                }
            }
            p.showRouteResult(result);
            p.routeResult = null;
            return;
        }

        AdSession result = new AdSession(7);
        JSONObject root;
        // Unparseable JSON is treated as an empty object, so every field falls back to its hint or
        // default text instead of failing.
        try { root = new JSONObject(rawJson); } catch (Exception ignored) { root = new JSONObject(); }
        result.primary = TransitDiagramActivity.findFirstText(root, 0, Arrays.asList("walkDistanceText", "walkDistance", "walkingDistance", "walk"));
        result.secondary = TransitDiagramActivity.formatFare(TransitDiagramActivity.findFirstText(root, 0, Arrays.asList("fareText", "fare", "price", "cost")));
        SegmentSummary step = new SegmentSummary();
        step.startName = TransitDiagramActivity.firstNonEmpty(TransitDiagramActivity.cleanText(root.optString("start", "")), p.getString(R.string.route_plan_origin_hint));
        step.endName = TransitDiagramActivity.firstNonEmpty(TransitDiagramActivity.cleanText(root.optString("end", "")),   p.getString(R.string.route_plan_destination_hint));
        String code = TransitDiagramActivity.findFirstText(root, 0, Arrays.asList("stationCount", "stationNum", "viaNum", "viaCount"));
        if (!TextUtils.isEmpty(code)) {
            // Non-digit characters are stripped, so "12 stops" is formatted with 12. Text with no
            // digits at all is kept as it is.
            String digits = code.replaceAll("[^0-9]", "");
            code = TextUtils.isEmpty(digits) ? code : p.getString(R.string.route_plan_station_count_format, Integer.parseInt(digits));
        } else {
            code = "";
        }
        step.stopText = code;
        step.lineName    = TransitDiagramActivity.firstNonEmpty(TransitDiagramActivity.findFirstText(root, 0, Arrays.asList("lineName", "line", "lineNameCn")), p.getString(R.string.route_tab_subway));
        step.direction   = p.getString(R.string.navigation_plan_direction);
        ((ArrayList) result.tertiary).add(step);
        p.showRouteResult(result);
    }

    @Override
    public void onListResult(List list, String message) {
        Activity host = this.activity;
        // runOnUiThread places the UI update on the main thread, whatever thread delivers this
        // callback.
        host.runOnUiThread(new ActionRunnable(19, host, list));
    }

    @Override
    public void onResult(List routes, boolean fallback, String message) {
        TransitDiagramActivity p = this.activity;
        p.runOnUiThread(new ListResultRunnable(p, fallback, routes));
    }
}
