package unnamed;

/**
 * 设备标识（adiu）请求的签名参数（另一份 SDK 复本用）。各值由宿主在请求前设置，这里不内置任何密钥。
 */
public final class AdSignConfig {
    public static boolean headersBuilt;
    public static String clientKey;
    public static String deviceKey;
    public static String signSalt;
    public static String cipherKey = "";
    public static String keyToken;
    public String publicKey;

    public final String getPublicKey() {
        return publicKey;
    }
}
