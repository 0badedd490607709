/*
 * Volatile, so reads on other threads see the latest written count.
 */
package unnamed;

/**
 * 定位内部的卫星状态：参与定位的卫星数。
 */
public final class GpsStatusHolder {
    public volatile int usedSatelliteCount;
}
