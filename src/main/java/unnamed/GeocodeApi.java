/*
 * Search service bound to a path; it adds nothing to SearchApi.
 */
package unnamed;

/**
 * 逆地理编码、周边检索这类按坐标查询的检索服务。
 */
public final class GeocodeApi extends SearchApi {
    public GeocodeApi(String path) {
        super(path);
    }
}
