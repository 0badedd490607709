/*
 * Plain holder for a weather search listener and its live weather result, kept in two public
 * mutable fields with no logic of its own.
 */
package unnamed;

import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

/**
 * 天气查询辅助类。
 * 保存 {@link com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener}
 * 与 {@link com.amap.api.services.weather.LocalWeatherLiveResult}。
 */
public final class WeatherQueryHolder
{
    public LocalWeatherLiveResult result;
    public WeatherSearch.OnWeatherSearchListener listener;
}
