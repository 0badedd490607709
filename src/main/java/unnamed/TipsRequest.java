/*
 * Builds and parses two kinds of map web-service request, chosen by kind: 0 is an input-tips
 * keyword query, and any other value is a batch of place-detail lookups by id. For kind 0, the
 * parameters come from a SearchParam in requestParam. The body is the query string plus ts and
 * scode values, and RequestSigner computes the signature over the parameters sorted and
 * URL-decoded. Other kinds take ids from a BatchRequestParam and sign each lookup separately
 * inside one JSON body. The static parse methods turn UTF-8 response bytes into Tip lists or
 * PoiBatchParser results, checking status and info codes first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.Tip;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TipsRequest extends BaseRequest {
    public int type;
    public Context context;
    /**
     * Must be a SearchParam when kind is 0 and a BatchRequestParam otherwise; the methods below
     * cast it without checking.
     */
    public Cloneable requestParam;
    /**
     * In every switch below, 0 selects the input-tips request and any other value selects the
     * batch request.
     */
    public final int kind;

    public TipsRequest(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the trimmed value, or an empty string when the key is missing or the value is the
     * literal text []. Example: a name of " Park " gives Park.
     */
    public static String getStringOrEmpty(final String key, final JSONObject jSONObject) throws JSONException {
        if (!jSONObject.has(key) || "[]".equals(jSONObject.getString(key))) {
            return "";
        }
        return jSONObject.optString(key).trim();
    }

    public static ArrayList parseTips(final JSONObject jSONObject) throws JSONException {
        final ArrayList<Tip> tips = new ArrayList<Tip>();
        final JSONArray optJSONArray = jSONObject.optJSONArray("tips");
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final Tip tip = new Tip();
                final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Array entries that are not objects are skipped, so the result can be shorter
                // than the tips array; a missing tips array gives an empty list.
                if (optJSONObject != null) {
                    tip.setName(getStringOrEmpty("name", optJSONObject));
                    tip.setDistrict(getStringOrEmpty("district", optJSONObject));
                    tip.setAdcode(getStringOrEmpty("adcode", optJSONObject));
                    tip.setID(getStringOrEmpty("id", optJSONObject));
                    tip.setAddress(getStringOrEmpty("address", optJSONObject));
                    tip.setTypeCode(getStringOrEmpty("typecode", optJSONObject));
                    // location is "longitude,latitude"
                    String stringOrEmpty = getStringOrEmpty("location", optJSONObject);
                    if (!TextUtils.isEmpty(stringOrEmpty)) {
                        String[] split = stringOrEmpty.split(",");
                        // Only exactly two parts are used, and the point is built latitude first:
                        // 120.5,30.2 gives latitude 30.2 and longitude 120.5. Anything else leaves
                        // the tip without a position; a part that is not a number throws
                        // NumberFormatException out of this method.
                        if (split.length == 2) {
                            final double double1 = Double.parseDouble(split[0]);
                            final double double2 = Double.parseDouble(split[1]);
                            tip.setPosition(new LatLonPoint(double2, double1));
                        }
                    }
                    tips.add(tip);
                }
            }
        }
        return tips;
    }

    /**
     * Null or empty input gives null. Otherwise the JSON array is validated, then parsed again,
     * and PoiBatchParser's map is returned.
     */
    public static HashMap parseBatchIds(byte[] b) throws AmapException {
        if (b != null) {
            String json;
            try {
                json = new String(b, "utf-8");
            }
            catch (Exception ex) {
                ex.printStackTrace();
                json = null;
            }
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                final JSONArray jsonArray = new JSONArray(json);
                // An empty array is an error and raises AmapException.
                if (jsonArray.length() == 0) {
                    throw new AmapException("引擎返回数据异常");
                }
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each entry with a body has its infocode checked: 10000 passes, and any other
                    // code goes to ErrorReporter.checkInfoCode.
                    if (jsonObject.has("body")) {
                        final int infoCode = jsonObject.getJSONObject("body").getInt("infocode");
                        if (infoCode != 10000) {
                            ErrorReporter.checkInfoCode(infoCode);
                        }
                    }
                }
            }
            catch (JSONException ex2) {
                // A malformed response goes to ErrorLogger.throwAmap; null is returned if that
                // call returns.
                ErrorLogger.throwAmap("协议解析错误 - ProtocolException");
                return null;
            }
            try {
                return PoiBatchParser.parseBatchResult(new JSONArray(json));
            }
            catch (JSONException ex3) {
                // Parse failures are reported under this handler's tag and fall through to null.
                ErrorReporter.report(ex3, "PoiBatchSearchIdHandler", "paseJSONJSONException");
            }
            catch (Throwable t) {
                ErrorReporter.report(t, "PoiBatchSearchIdHandler", "paseJSONException");
            }
        }
        return null;
    }

    /**
     * Null or empty input gives null; otherwise the status is checked, then the tips are parsed.
     */
    public static ArrayList parseTipsResponse(byte[] bytes) throws AmapException {
        ArrayList<Tip> parseTips = null;
        if (bytes != null) {
            String string;
            try {
                string = new String(bytes, "utf-8");
            }
            catch (Exception ex) {
                ex.printStackTrace();
                string = null;
            }
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            try {
                final JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.has("status")) {
                    final String status = jsonObject.getString("status");
                    // Status 1, or no status field, passes straight on. Status 0 without infocode
                    // throws AmapException, and status 0 with one goes to
                    // ErrorReporter.checkInfoCode. Any other status still reads infocode, so
                    // without it getInt throws and the catch below reports it.
                    if (!"1".equals(status)) {
                        if ("0".equals(status) && !jsonObject.has("infocode")) {
                            throw new AmapException("未知错误");
                        }
                        final int infoCode = jsonObject.getInt("infocode");
                        if ("0".equals(status)) {
                            ErrorReporter.checkInfoCode(infoCode);
                        }
                    }
                }
            }
            catch (JSONException ex2) {
                ErrorReporter.report(ex2, "CoreUtil", "paseAuthFailurJson");
                ErrorLogger.throwAmap("协议解析错误 - ProtocolException");
                return null;
            }
            try {
                parseTips = parseTips(new JSONObject(string));
                return parseTips;
            }
            catch (JSONException ex3) {
                // A parse failure here is only printed, and the method returns null.
                ex3.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Splits on &, sorts the pairs, URL-decodes each and joins them again: b=2&a=x%20y gives a=x
     * y&b=2. Pairs that fail to decode become empty. When the joined text is one character or
     * shorter, as for empty input, the input comes back unchanged.
     */
    public static String sortAndDecodeParams(final String s) {
        final String[] split = s.split("&");
        Arrays.sort(split);
        final StringBuffer sb = new StringBuffer();
        for (final String s2 : split) {
            String decode;
            if (s2 != null) {
                try {
                    decode = URLDecoder.decode(s2, "utf-8");
                }
                catch (Throwable t) {
                    decode = "";
                }
            }
            else {
                decode = null;
            }
            sb.append(decode);
            sb.append("&");
        }
        final String string = sb.toString();
        String subSequence = s;
        if (string.length() > 1) {
            subSequence = (String) string.subSequence(0, string.length() - 1);
        }
        return subSequence;
    }

    /**
     * Produces {"ops":[...]} with one url object per id and commas only between entries; an empty
     * list gives {"ops":[]}. Each url gets its own timestamp from RequestSigner, so ops in one
     * body can differ in ts.
     */
    public String buildBatchBody(final ArrayList list) {
        final StringBuilder sb = new StringBuilder("{\"ops\":[");
        for (int i = 0; i < list.size(); ++i) {
            sb.append("{\"url\":\"");
            final StringBuilder sb2 = new StringBuilder("id=");
            sb2.append((String) list.get(i));
            sb2.append("&output=json&extensions=all&children=1&language=zh-CN&key=");
            sb2.append(CollectionUtils.getApiKey(this.context));
            // the signature is computed over the sorted, decoded parameters
            String signSource = sb2.toString();
            // The same sort-and-decode as sortAndDecodeParams, applied to this one id's
            // parameters.
            final String[] split = signSource.split("&");
            Arrays.sort(split);
            final StringBuilder sb3 = new StringBuilder();
            for (final String part : split) {
                String decoded;
                if (part == null) {
                    decoded = null;
                } else {
                    try {
                        decoded = URLDecoder.decode(part, "utf-8");
                    }
                    catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                        decoded = "";
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                        decoded = "";
                    }
                }
                sb3.append(decoded);
                sb3.append("&");
            }
            final String sorted = sb3.toString();
            // Drops the trailing &; if the joined text is one character or shorter, the unsorted
            // text is signed instead.
            if (sorted.length() > 1) {
                signSource = (String) sorted.subSequence(0, sorted.length() - 1);
            }
            final String timestamp = RequestSigner.getTimestamp();
            final StringBuilder sb5 = new StringBuilder("/v3/place/detail?");
            // The url carries the parameters in their original order; only the signature uses the
            // sorted form.
            sb5.append(sb2);
            sb5.append("&ts=");
            sb5.append(String.valueOf(timestamp));
            sb5.append("&scode=");
            sb5.append(RequestSigner.sign(this.context, timestamp, signSource));
            sb.append(sb5.toString());
            sb.append("\"}");
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("]}");
        return sb.toString();
    }

    @Override
    public final byte[] getEntityBytes() {
        switch (this.kind) {
            default:
                try {
                    return this.buildBatchBody(((BatchRequestParam)this.requestParam).poiIds).getBytes("utf-8");
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                    return null;
                }
            case 0:
                try {
                    // The signature covers the sorted, decoded query, while the body keeps the
                    // encoded query in its built order, followed by ts and scode.
                    final String buildQueryString = this.buildQueryString();
                    final String sortAndDecodeParams = sortAndDecodeParams(buildQueryString);
                    final String timestamp = RequestSigner.getTimestamp();
                    final StringBuilder sb = new StringBuilder("&ts=");
                    sb.append(String.valueOf(timestamp));
                    final String string = sb.toString();
                    final StringBuilder sb2 = new StringBuilder("&scode=");
                    sb2.append(RequestSigner.sign(this.context, timestamp, sortAndDecodeParams));
                    return (buildQueryString + string + sb2.toString()).getBytes("utf-8");
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
        }
    }

    @Override
    public final Map getParams() {
        switch (this.kind) {
            default:
                return null;
            case 0:
                return null;
        }
    }

    @Override
    public final Map getRequestHead() {
        switch (this.kind) {
            default:
                return null;
            case 0:
                final HashMap<String, String> hashMap = AdBridgeUtils.mapOf("Content-Type", "application/x-www-form-urlencoded", "Accept-Encoding", "gzip");
                hashMap.put("User-Agent", "AMAP_SDK_Android_NAVI_10.0.800");
                hashMap.put("X-INFO", RequestSigner.getXInfo(this.context, true));
                hashMap.put("platinfo", "platform=Android&sdkversion=10.0.800&product=navi");
                hashMap.put("logversion", "2.1");
                return hashMap;
        }
    }

    @Override
    public final String getURL() {
        // The batch URL carries the API key as a query value; the tips URL ends with ? and sends
        // its parameters in the body.
        switch (this.kind) {
            default: {
                final StringBuilder sb = new StringBuilder("http://restsdk.amap.com/v3/batch?key=");
                sb.append(CollectionUtils.getApiKey(this.context));
                return sb.toString();
            }
            case 0:
                return "http://restsdk.amap.com/v3/assistant/inputtips?";
        }
    }

    /**
     * The keyword is URL-encoded, and a failed encoding leaves it empty. city is added only when
     * it is not null, empty or the text []. location goes longitude first, then latitude, the same
     * order parseTips reads. The API key always comes last.
     */
    public String buildQueryString() {
        final StringBuilder sb = new StringBuilder("output=json&keywords=");
        final String keyword = ((SearchParam) this.requestParam).keyword;
        String encodedCity = null;
        String encodedKeyword;
        if (keyword == null) {
            encodedKeyword = null;
        }
        else {
            encodedKeyword = "";
            try {
                encodedKeyword = URLEncoder.encode(keyword, "utf-8");
            }
            catch (Throwable t) {
                // keep the empty value
            }
        }
        sb.append(encodedKeyword);
        final String city = ((SearchParam) this.requestParam).city;
        if (city != null && !"".equals(city) && !"[]".equals(city)) {
            if (city != null) {
                encodedCity = "";
                try {
                    encodedCity = URLEncoder.encode(city, "utf-8");
                }
                catch (Throwable t2) {
                    // keep the empty value
                }
            }
            sb.append("&city=");
            sb.append(encodedCity);
        }
        sb.append("&citylimit=false");
        final LatLonPoint location = ((SearchParam) this.requestParam).location;
        if (location != null) {
            sb.append("&location=");
            sb.append(location.getLongitude());
            sb.append(",");
            sb.append(location.getLatitude());
        }
        sb.append("&key=");
        sb.append(CollectionUtils.getApiKey(this.context));
        return sb.toString();
    }
}
