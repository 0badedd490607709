/*
 * An immutable stop read by BusInfoAdapter: name and directionText make the stop text, statusText
 * the arrival text, and the coordinates go to the route detail page. The adapter does not read
 * detail.
 */
package unnamed;

/**
 * 线路上的一个候车站：站名、开往方向、到站文字、说明与经纬度
 */
public final class BusStop {
    public final String name;
    public final String directionText;
    public final String statusText;
    public final String detail;
    public final double latitude;
    public final double longitude;

    public BusStop(String name, String directionText, String statusText, String detail, double latitude,
                   double longitude) {
        this.name = name;
        this.directionText = directionText;
        this.statusText = statusText;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
