package unnamed;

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
     * 按城市编码筛选的条件，值作为参数传入
     */
    public static final String WHERE = "mCode=?";
}
