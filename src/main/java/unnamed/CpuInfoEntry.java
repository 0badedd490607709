/*
 * Holds one content string keyed by an SDK version and a CPU type, and converts lists of such
 * entries to and from a JSON array of objects with the keys sdkVersion, cpuType and content.
 * parseList and toJsonArray are the two directions, but they are not exact inverses, because
 * writing drops entries whose content is empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按 SDK 版本与 CPU 类型保存的内容条目 */
public final class CpuInfoEntry {
    public final String sdkVersion;
    public final String cpuType;
    public String content;

    public CpuInfoEntry(String sdkVersion, String cpuType, String content) {
        this.sdkVersion = sdkVersion;
        this.cpuType = cpuType;
        this.content = content;
    }

    /**
     * Null or empty input, and any parse failure such as a malformed string or an element that is
     * not an object, yields a new empty list, so one bad element discards the whole list.
     */
    public static ArrayList parseList(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CpuInfoEntry cpuInfoEntry = null;
                try {
                    // optString gives an empty string for a missing key, so an object without
                    // content still becomes an entry.
                    cpuInfoEntry = new CpuInfoEntry(jsonObject.optString("sdkVersion"), jsonObject.optString("cpuType"), jsonObject.optString("content"));
                } catch (Throwable e) {
                }
                arrayList.add(cpuInfoEntry);
            }
            return arrayList;
        } catch (Throwable e) {
            return new ArrayList();
        }
    }

    public static JSONArray toJsonArray(ArrayList arrayList) {
        JSONArray jsonArray = new JSONArray();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CpuInfoEntry cpuInfoEntry = (CpuInfoEntry) it.next();
            // Null entries and entries with empty content are skipped, so parsing the result may
            // give fewer entries than were written.
            if (cpuInfoEntry != null && !TextUtils.isEmpty(cpuInfoEntry.content)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("sdkVersion", cpuInfoEntry.sdkVersion);
                    jsonObject.put("cpuType", cpuInfoEntry.cpuType);
                    jsonObject.put("content", cpuInfoEntry.content);
                } catch (Throwable e) {
                    jsonObject = new JSONObject();
                }
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    public final boolean isValid() {
        return this.sdkVersion.equals(TextUtils.isEmpty("") ? this.sdkVersion : "") && this.cpuType.equals(TextUtils.isEmpty("") ? this.cpuType : "");
    }
}
