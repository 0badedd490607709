package unnamed;

import android.database.DatabaseUtils;

/**
 * 一条广告加载/展示状态记录，info 为这一步的状态或错误信息。
 */
@FieldOption("offline_adcode_status")
public final class AdStatusRecord {
    public final Object info;

    public AdStatusRecord() {
        this(null);
    }

    public AdStatusRecord(Object info) {
        this.info = info;
    }

    /**
     * 离线行政区库里按城市编码筛选状态行的条件，值经转义后写入
     */
    public static String where(String code) {
        return "mCode=" + DatabaseUtils.sqlEscapeString(code == null ? "" : code);
    }
}
