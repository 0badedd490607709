package unnamed;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部工具类（在本包中名为 InteractionTypeMapper），只含本项目调用的成员；不联网，不出广告。
 */
public final class InteractionTypeMapper {
    private InteractionTypeMapper() {
    }

    /** 快手交互类型 1（下载类）对应聚合层的 4，其余对应 3（落地页）。 */
    public static int mapInteractionType(int ksInteractionType) {
        return ksInteractionType == 1 ? 4 : 3;
    }
}
