package unnamed;

import android.database.DatabaseUtils;

/**
 * 离线行政区库中某城市下的一条子区划编码行
 */
@FieldOption("offline_adcode_key")
public final class AdCacheKey {
    @LabelInfo(name = "mCode", type = 6)
    public String code;

    /**
     * 按城市编码筛选的条件，值经转义后写入
     */
    public static String where(String code) {
        return "mCode=" + DatabaseUtils.sqlEscapeString(code == null ? "" : code);
    }
}
