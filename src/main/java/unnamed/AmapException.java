package unnamed;

/**
 * 导航 SDK 内部网络与解析的错误：带错误信息与服务返回的错误码（没有错误码时为 -1）。
 */
public final class AmapException extends Exception {
    public final String errorMessage;
    public final int errorCode;

    public AmapException(String errorMessage) {
        this(errorMessage, -1);
    }

    public AmapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
