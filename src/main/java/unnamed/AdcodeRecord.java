package unnamed;

/**
 * 离线行政区库中按 adcode 保存的一条记录
 */
@FieldOption("offline_adcode")
public final class AdcodeRecord {
    @LabelInfo(name = "mAdcode", type = 6)
    public String adcode;
    @LabelInfo(name = "mValue", type = 6)
    public String value;
    @LabelInfo(name = "mCode", type = 6)
    public String code;
    @LabelInfo(name = "mFullAdCodes", type = 6)
    public String fullAdCodes;

    /**
     * 按 adcode 筛选的条件，值作为参数传入
     */
    public static final String WHERE = "mAdcode=?";
}
