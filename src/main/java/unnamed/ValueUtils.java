/*
 * Reads one application meta-data entry by name. A non-string value, such as a number, is turned
 * into text with String.valueOf and then trimmed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取清单里 application 的 meta-data。
 */
public final class ValueUtils {
    /**
     * meta-data 的文本值（去首尾空白）；没有或读取出错时返回 null
     */
    public static String readMetaData(Context context, String name) {
        // Null inputs, a missing package, absent metaData and any thrown error all give null, so
        // callers only need a null check.
        if (context == null || name == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : TextUtil.normalize(String.valueOf(value));
        } catch (Throwable e) {
            return null;
        }
    }
}
