package unnamed;

/**
 * 设备标识（adiu）请求的签名参数。各值由宿主在请求前设置，这里不内置任何密钥。
 */
public final class ApiConfig {
    public static boolean paramsBuilt;
    public static String requestParam;
    public static String secondRequestParam;
    public static String signSecret;
    public static String cipherKey = "";
    public static String extraParam;
    public String publicKey;

    public final String getPublicKey() {
        return publicKey;
    }
}
