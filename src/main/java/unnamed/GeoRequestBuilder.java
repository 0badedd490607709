/*
 * Mutable builder. The constructor fixes name, version, product and flag; callers then set key and
 * params, and build copies them into a new SdkInfo with mode "standard".
 */
package unnamed;

/**
 * 由名称、版本、产品名构造 {@link SdkInfo}。离线包解压时同名对象也带下载结果与解出的文件名（loadResult、entryNames）。
 */
public final class GeoRequestBuilder {
    public final String name;
    public final String version;
    public final String product;
    public final int flag;
    public String key;
    public String[] params;
    public Object loadResult;
    public String entryNames;

    public GeoRequestBuilder(String name, String version, String product, int flag) {
        this.name = name;
        this.version = version;
        this.product = product;
        this.flag = flag;
    }

    public final void setParams(String[] params) {
        this.params = params;
    }

    public final SdkInfo build() throws SdkException {
        // params is the only required input; key may stay null and is copied as it is, but missing
        // params abort with SdkException.
        if (params == null) {
            throw new SdkException("sdk packages is null");
        }
        SdkInfo info = new SdkInfo();
        info.appKey = name;
        info.appId = version;
        info.adId = version;
        info.product = product;
        info.key = key;
        info.flag = flag;
        info.mode = "standard";
        info.packages = params;
        return info;
    }
}
