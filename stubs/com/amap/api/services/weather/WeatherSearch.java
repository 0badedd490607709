// 替身：代替高德搜索 SDK（AMap Search）的 WeatherSearch。本工程只用到它的回调接口，没有发起这类检索。
package com.amap.api.services.weather;

/**
 * 天气查询回调接口的宿主。
 */
public class WeatherSearch {
    /** 天气查询回调 */
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
