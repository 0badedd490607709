/*
 * Single callback method that receives a city object.
 */
package unnamed;

/**
 * 离线地图城市状态的回调。
 */
public interface CityResultListener {
    void onCityResult(com.amap.api.col._3nl.ay city);
}
