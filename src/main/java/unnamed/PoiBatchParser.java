/*
 * Turns a batch place-detail response into a map from place id to PoiItem, reading each element's
 * body.pois array. Elements with no body or no pois array are skipped, and so are places with an
 * empty id. A later place with the same id replaces the earlier one.
 */
package unnamed;

import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 解析批量地点详情的应答：每个元素的 body.pois 中的地点按编号收进表里。
 */
public final class PoiBatchParser {
    private PoiBatchParser() {
    }

    /** location 为“经度,纬度”；没有位置的地点也收入，位置为 null。 */
    public static HashMap parseBatchResult(JSONArray array) throws org.json.JSONException {
        HashMap<String, PoiItem> result = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject body = array.getJSONObject(i).optJSONObject("body");
            JSONArray pois = body == null ? null : body.optJSONArray("pois");
            if (pois == null) {
                continue;
            }
            for (int j = 0; j < pois.length(); j++) {
                JSONObject poi = pois.getJSONObject(j);
                String id = poi.optString("id");
                if (id.isEmpty()) {
                    continue;
                }
                LatLonPoint point = null;
                // The location text is "longitude,latitude", so "116.4,39.9" gives latitude 39.9
                // and longitude 116.4. A missing location gives one empty part, which leaves the
                // point null, and a part that is not a number makes parseDouble throw
                // NumberFormatException.
                String[] location = poi.optString("location").split(",");
                if (location.length == 2) {
                    point = new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
                }
                result.put(id, new PoiItem(id, point, poi.optString("name"), poi.optString("address")));
            }
        }
        return result;
    }
}
