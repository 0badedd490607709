/*
 * Reads the AMap key from the manifest meta-data once and caches it in a static field. getKey
 * never reads the manifest: it returns "" until getApiKey has run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 合并后的 SDK 静态工具。
 */
public final class CollectionUtils {
    /** 清单里高德 Key 的 meta-data 名 */
    private static final String AMAP_KEY_META = "com.amap.api.v2.apikey";
    /** 读到的 Key（只读一次） */
    private static String apiKey;

    private CollectionUtils() {
    }

    // region 高德 SDK 内部复本

    /** 清单 meta-data 中配置的高德 Key；没有配置时返回空串。 */
    public static String getApiKey(Context context) {
        // Once apiKey is non-null, including "", the manifest is not read again.
        if (apiKey == null) {
            String key = "";
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                // A missing meta-data bundle and a missing entry both leave the key as "".
                if (meta != null && meta.getString(AMAP_KEY_META) != null) {
                    key = meta.getString(AMAP_KEY_META);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            apiKey = key;
        }
        return apiKey;
    }

    /** 某一种 Key；地图 Key 即清单里的高德 Key，尚未读取时为空串。 */
    public static String getKey(KeyType type) {
        // The result does not depend on type.
        return apiKey == null ? "" : apiKey;
    }

    // endregion
}
