package unnamed;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部回调（GDT 原生广告）（在本包中名为 TaggedCallback），只含本项目调用的成员；不联网，不出广告。
 */
public class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
