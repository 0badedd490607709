/*
 * Mutable pair of a forecast result and the listener to call with it; both fields start null.
 */
package unnamed;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.WeatherSearch;

/**
 * 天气预报查询结果的主线程消息：结果与要回调的监听器。
 */
public final class WeatherForecastMessage {
    public LocalWeatherForecastResult result;
    public WeatherSearch.OnWeatherSearchListener listener;
}
