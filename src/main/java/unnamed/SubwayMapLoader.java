/*
 * Loads a city's subway map in two fetches. The city list yields the spelling whose adcode equals
 * cityCode, and then the drawing data named by code and spelling is fetched and parsed into lines.
 * Success or failure is posted back to the view as a task tagged with requestId. Every error path,
 * including a missing spelling or an empty network, ends in the error task.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubwayMapLoader implements Runnable {
    public final SubwayMapView mapView;
    public final String cityCode;
    public final String cityName;
    public final int requestId;
    public final NavigationCallbackHub callback;

    public SubwayMapLoader(SubwayMapView subwayMapView, String cityCode, String cityName, int requestId, NavigationCallbackHub callback) {
        this.mapView = subwayMapView;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SubwayMapView subwayMapView = this.mapView;
        int i = this.requestId;
        Exception e;
        try {
            // An empty spelling means no entry matched.
            String string = "";
            JSONObject jSONObject = new JSONObject(SubwayMapView.fetchUrl("https://webapi.amap.com/subway/data/citylist.json"));
            JSONArray optJSONArray = jSONObject.optJSONArray("citylist");
            String cityCode = this.cityCode;
            if (optJSONArray != null) {
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                    if (optJSONObject != null) {

                        if (cityCode.equals(optJSONObject.optString("adcode"))) {
                            string = optJSONObject.optString("spell", "");
                            // The first matching entry wins.
                            break;
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(string)) {
                // The message names the city, so it is used instead of the generic text below.
                throw new IOException(this.cityName + "暂无地铁线路图");
            }
            // Locale.US keeps the formatted path independent of the device locale.
            String string2 = SubwayMapView.fetchUrl(String.format(Locale.US, "https://webapi.amap.com/subway/data/%s_drw_%s.json", cityCode, string));
            SubwayNetwork subwayNetwork = SubwayMapView.parseLines(string2);
            if (subwayNetwork.lines.isEmpty()) {
                throw new IOException(this.cityName + "暂无地铁线路图");
            }
            subwayMapView.post(new ResultDeliveryTask(subwayMapView, i, subwayNetwork, 1));
            return;
        } catch (Exception exception) {
            e = exception;
        }
        // Exceptions with a null or empty message fall back to a fixed retry hint.
        String message = TextUtils.isEmpty(e.getMessage()) ? "地铁图加载失败，请检查网络后重试" : e.getMessage();
        subwayMapView.post(new SubwayLoadErrorTask(subwayMapView, i, this.callback, message));

    }

}
