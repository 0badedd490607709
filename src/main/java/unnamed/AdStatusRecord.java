package unnamed;

/**
 * 一条广告加载/展示状态记录，info 为这一步的状态或错误信息。
 */
public final class AdStatusRecord {
    public final Object info;

    public AdStatusRecord() {
        this(null);
    }

    public AdStatusRecord(Object info) {
        this.info = info;
    }
}
