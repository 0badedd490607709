/*
 * Row type for a table of area codes, with each field mapped to a stored column name.
 */
package unnamed;

/**
 * 离线行政区库中某城市下的一条子区划编码行
 */
@FieldOption("offline_adcode_key")
public final class AdCacheKey {
    @LabelInfo(name = "mAdcode", type = 6)
    public String adcode;

    @LabelInfo(name = "mCode", type = 6)
    public String code;

    /**
     * 按城市编码筛选的条件，值作为参数传入
     */
    public static final String WHERE = "mAdcode=?";
}
