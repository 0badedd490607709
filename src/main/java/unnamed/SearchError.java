package unnamed;

/**
 * 定位结果：code 为 1 表示成功，data 为当前位置 GeoPoint；否则 message 为失败原因，data 为最近位置或默认位置
 */
public final class SearchError {
    public final int code;
    public final String message;
    public final Object data;

    public SearchError(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
