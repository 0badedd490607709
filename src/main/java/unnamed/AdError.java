package unnamed;

/**
 * 一次广告加载或展示失败的记录：错误码、所在阶段、说明与分类。
 */
public final class AdError {
    public int code;
    public final int stage;
    public String message;
    public int category;

    public AdError(int code, int stage) {
        this.code = code;
        this.stage = stage;
    }
}
