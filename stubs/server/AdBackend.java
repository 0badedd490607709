package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 代替应用自己的后端（激活上报、广告开关配置、实时广告收益上报、用户反馈）的业务部分。
 * 每个接口检查调用方发送的字段，保存收到的数据，并按客户端读取的结构（code、message、data、timestamp）作答。
 */
public final class AdBackend {

    /** 一次答复：HTTP 状态码和 JSON 正文。 */
    public static final class Reply {
        public final int status;
        public final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** 广告开关配置中启用的业务 key（值 1 为启用）；测试可增删。 */
    public final Map<String, Integer> adKeys = new LinkedHashMap<>();

    private final List<JsonObject> activations = new ArrayList<>();
    private final List<JsonObject> revenues = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> adSwitchQueries = new ArrayList<>();

    public AdBackend() {
        adKeys.put("ad_splash_cold_start_primary", 1);
        adKeys.put("ad_splash_cold_start_secondary", 1);
        adKeys.put("ad_half_station_detail_open", 1);
        adKeys.put("ad_half_system_back_cancel", 1);
    }

    // region 已收到的数据（副本）

    public synchronized List<JsonObject> activations() {
        return copy(activations);
    }

    public synchronized List<JsonObject> revenues() {
        return copy(revenues);
    }

    public synchronized List<JsonObject> feedbacks() {
        return copy(feedbacks);
    }

    public synchronized List<Map<String, String>> adSwitchQueries() {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> query : adSwitchQueries) result.add(new LinkedHashMap<>(query));
        return result;
    }

    // endregion

    // region 激活上报 POST /api/v1/activation（单条对象或数组）

    /**
     * 同一报告 key（packageName|channel|productName|bundleName）下，任一设备标识（oaid、imeiMd5、androidId）相同即视为同一设备：
     * 已上报过则答复 already reported，并补上这次带来的新标识。数组正文按批处理，data 中给出成功、失败和总数。
     */
    public synchronized Reply activation(JsonElement body) {
        if (body != null && body.isJsonArray()) {
            JsonArray items = body.getAsJsonArray();
            if (items.size() == 0) return envelope(400, "activation list is empty", null, false);
            int added = 0;
            int failed = 0;
            for (JsonElement item : items) {
                String problem = item.isJsonObject() ? checkActivation(item.getAsJsonObject()) : "item is not an object";
                if (problem != null) {
                    failed++;
                } else if (recordActivation(item.getAsJsonObject())) {
                    added++;
                }
            }
            int repeated = items.size() - added - failed;
            JsonObject data = new JsonObject();
            data.addProperty("successCount", added);
            data.addProperty("failCount", failed);
            data.addProperty("totalCount", items.size());
            data.addProperty("message", added + " activated, " + repeated + " already reported, " + failed + " invalid");
            if (failed == items.size()) return envelope(400, "no valid activation", data, false);
            return envelope(200, "success", data, true);
        }
        if (body == null || !body.isJsonObject()) return envelope(400, "request body must be a JSON object", null, false);
        JsonObject request = body.getAsJsonObject();
        String problem = checkActivation(request);
        if (problem != null) return envelope(400, problem, null, false);
        boolean added = recordActivation(request);
        JsonObject data = new JsonObject();
        data.addProperty("successCount", added ? 1 : 0);
        data.addProperty("failCount", 0);
        data.addProperty("totalCount", 1);
        data.addProperty("message", added ? "activated" : "already reported");
        return envelope(200, added ? "success" : "already reported", data, true);
    }

    private static String checkActivation(JsonObject request) {
        for (String name : new String[]{"appId", "channel", "productName", "bundleName", "packageName", "osType"}) {
            if (text(request, name) == null) return name + " is required";
        }
        if (!"android".equalsIgnoreCase(text(request, "osType"))) return "osType must be android";
        Long time = number(request, "activationTime");
        if (time == null || time < 1_000_000_000_000L) return "activationTime must be epoch milliseconds";
        if (text(request, "oaid") == null && text(request, "imeiMd5") == null && text(request, "androidId") == null) {
            return "one of oaid, imeiMd5, androidId is required";
        }
        return null;
    }

    /** 新设备时保存并返回 true；已上报过时合并新标识并返回 false。 */
    private boolean recordActivation(JsonObject request) {
        String reportKey = text(request, "packageName") + "|" + text(request, "channel").toLowerCase(Locale.ROOT)
                + "|" + text(request, "productName") + "|" + text(request, "bundleName");
        for (JsonObject known : activations) {
            if (!reportKey.equals(known.get("reportKey").getAsString())) continue;
            boolean same = false;
            for (String id : new String[]{"oaid", "imeiMd5", "androidId"}) {
                String value = text(request, id);
                if (value != null && value.equals(text(known, id))) same = true;
            }
            if (same) {
                for (String id : new String[]{"oaid", "imeiMd5", "androidId"}) {
                    if (text(known, id) == null && text(request, id) != null) known.addProperty(id, text(request, id));
                }
                known.addProperty("reportCount", known.get("reportCount").getAsInt() + 1);
                return false;
            }
        }
        JsonObject record = request.deepCopy();
        record.addProperty("reportKey", reportKey);
        record.addProperty("reportCount", 1);
        record.addProperty("receivedAt", System.currentTimeMillis());
        activations.add(record);
        return true;
    }

    // endregion

    // region 广告开关 GET /api/client/config/ad-switch

    /**
     * 风险信号（vpnOn、devMode、usbMode、noSim、screenRecord 为 1）中任一为 1 时关闭广告，disabledReason 列出这些信号；
     * 否则开启，configs 为当前启用的业务 key。
     */
    public synchronized Reply adSwitch(Map<String, String> query) {
        adSwitchQueries.add(new LinkedHashMap<>(query));
        String track = blankToNull(query.get("track"));
        String appMark = blankToNull(query.get("appMark"));
        if ((track == null) != (appMark == null)) return error(400, "track and appMark must be given together");
        if (track == null && blankToNull(query.get("packageName")) == null) return error(400, "packageName is required");
        if (!"android".equalsIgnoreCase(query.get("system"))) return error(400, "system must be android");
        if (blankToNull(query.get("channel")) == null) return error(400, "channel is required");
        String versionCode = query.get("versionCode");
        if (versionCode != null) {
            try {
                if (Integer.parseInt(versionCode) <= 0) return error(400, "versionCode must be positive");
            } catch (NumberFormatException e) {
                return error(400, "versionCode must be a number");
            }
        }
        String[] flags = {"vpnOn", "devMode", "usbMode", "noSim", "privacyRead", "chargingFull", "screenshot", "screenRecord"};
        for (String flag : flags) {
            String value = query.get(flag);
            if (value != null && !"0".equals(value) && !"1".equals(value)) return error(400, flag + " must be 0 or 1");
        }
        List<String> reasons = new ArrayList<>();
        for (String risk : new String[]{"vpnOn", "devMode", "usbMode", "noSim", "screenRecord"}) {
            if ("1".equals(query.get(risk))) reasons.add(risk);
        }
        boolean enabled = reasons.isEmpty();
        JsonObject data = new JsonObject();
        data.addProperty("mode", "MANUAL");
        data.addProperty("modeLabel", "按业务 key 配置");
        data.addProperty("adMode", "MANUAL");
        data.addProperty("adEnabled", enabled);
        if (!enabled) data.addProperty("disabledReason", String.join(",", reasons));
        data.addProperty("ttlSeconds", 300);
        data.addProperty("serverTime", System.currentTimeMillis());
        JsonObject configs = new JsonObject();
        if (enabled) {
            for (Map.Entry<String, Integer> entry : adKeys.entrySet()) {
                if (entry.getValue() != null && entry.getValue() > 0) configs.addProperty(entry.getKey(), entry.getValue());
            }
        }
        data.add("configs", configs);
        return envelope(200, "success", data, null);
    }

    // endregion

    // region 实时收益 POST /api/v1/android/ad/realtime/revenue

    /**
     * 同一 requestId 和 codeId 只记一次；重复上报仍答 200（data.message 为 duplicate），以便客户端移出待传队列。
     */
    public synchronized Reply revenue(JsonElement body) {
        if (body == null || !body.isJsonObject()) return error(400, "request body must be a JSON object");
        JsonObject report = body.getAsJsonObject();
        for (String name : new String[]{"appId", "requestId", "packageName", "eventType"}) {
            if (text(report, name) == null) return error(400, name + " is required");
        }
        String codeId = text(report, "codeId") != null ? text(report, "codeId") : text(report, "slotId");
        if (codeId == null) return error(400, "codeId or slotId is required");
        if (!"IMPRESSION".equals(text(report, "eventType"))) return error(400, "eventType must be IMPRESSION");
        BigDecimal ecpm = decimal(report, "ecpm");
        if (ecpm == null || ecpm.signum() < 0) return error(400, "ecpm must be a non-negative number");
        Long count = number(report, "impressionCount");
        if (count == null || count < 1) return error(400, "impressionCount must be at least 1");
        Long clientTs = number(report, "clientTs");
        if (clientTs == null || clientTs <= 0) return error(400, "clientTs is required");
        String requestId = text(report, "requestId");
        JsonObject data = new JsonObject();
        data.addProperty("requestId", requestId);
        for (JsonObject known : revenues) {
            if (requestId.equals(text(known, "requestId")) && codeId.equals(known.get("revenueCodeId").getAsString())) {
                data.addProperty("message", "duplicate");
                return envelope(200, "duplicate", data, null);
            }
        }
        JsonObject record = report.deepCopy();
        record.addProperty("revenueCodeId", codeId);
        record.addProperty("receivedAt", System.currentTimeMillis());
        revenues.add(record);
        data.addProperty("message", "recorded");
        return envelope(200, "success", data, null);
    }

    // endregion

    // region 用户反馈 POST /api/client/feedback/submit

    /**
     * 成功时 data 为新反馈的编号（按收到顺序从 1 起）。
     */
    public synchronized Reply feedback(JsonElement body) {
        if (body == null || !body.isJsonObject()) return error(400, "请求格式错误");
        JsonObject request = body.getAsJsonObject();
        if (text(request, "packageName") == null) return error(400, "packageName 不能为空");
        if (text(request, "channel") == null) return error(400, "channel 不能为空");
        String content = text(request, "feedbackContent");
        if (content == null) return error(400, "反馈内容不能为空");
        if (content.length() > 500) return error(400, "反馈内容不能超过500字");
        String adIssue = text(request, "adIssue");
        if (adIssue != null && adIssue.length() > 500) return error(400, "广告问题描述不能超过500字");
        String id = String.valueOf(feedbacks.size() + 1);
        JsonObject record = request.deepCopy();
        record.addProperty("id", id);
        record.addProperty("receivedAt", System.currentTimeMillis());
        feedbacks.add(record);
        return envelope(200, "提交成功", new JsonPrimitive(id), null);
    }

    // endregion

    // region 工具

    static Reply error(int code, String message) {
        return envelope(code, message, null, null);
    }

    private static Reply envelope(int code, String message, JsonElement data, Boolean success) {
        JsonObject body = new JsonObject();
        if (success != null) body.addProperty("success", success);
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (data != null) body.add("data", data);
        body.addProperty("timestamp", System.currentTimeMillis());
        return new Reply(code, body);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive()) return null;
        return blankToNull(value.getAsString());
    }

    private static Long number(JsonObject object, String name) {
        BigDecimal value = decimal(object, name);
        try {
            return value == null ? null : value.longValueExact();
        } catch (ArithmeticException e) {
            return null;
        }
    }

    private static BigDecimal decimal(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) return null;
        try {
            return value.getAsBigDecimal();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list) result.add(item.deepCopy());
        return result;
    }

    // endregion
}
