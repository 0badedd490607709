/*
 * Handles a location lookup result for a SubwayFragment: on failure it re-enables the location
 * control and may toast the error, and on success it stores the resolved city, reloads the map and
 * line menu, then starts a route search whose result goes to a SubwayLocationCallback carrying the
 * same city and toast flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 城市定位结果回调。
 * <p>
 *   - 定位失败时恢复定位按钮，并按需显示错误提示 Toast
 *   - 定位成功后确定城市名称，更新 UI 并继续查询
 */
public final class CityLocationCallback implements SearchErrorCallback
{
    public final SubwayFragment fragment;
    public final boolean showToast;

    public CityLocationCallback(SubwayFragment fragment, boolean showToast)
    {
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public final void onResult(SearchError error)
    {
        SubwayFragment frag = this.fragment;
        PermissionSet permissionSet = frag.permissions;
        // Results that arrive after the fragment is detached or before its map exists are dropped,
        // so requireContext, which throws when the fragment is detached, is never reached then.
        if (!frag.isAdded() || frag.subwayMap == null)
        {
            return;
        }
        int errorCode = error.code;
        boolean showToast = this.showToast;
        // Code 1 is the only success value; every other code takes the failure path.
        if (errorCode != 1)
        {
            // 定位失败
            frag.locating = false;
            frag.locationControl.setEnabled(true);
            frag.locationControl.setAlpha(1.0f);
            if (showToast)
            {
                Toast.makeText(frag.requireContext(), error.message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 定位成功
        String finalCityName;
        String cityName = PermissionSet.cityName;
        // An empty stored city name falls back to a fixed default, so the later steps always get a
        // non-empty name.
        if (TextUtils.isEmpty(cityName))
        {
            cityName = "\u5408\u80a5"; // 合肥
        }
        // Only names ending in the suffix character go through formatCity; any other name is used
        // as it is.
        if (TextUtils.isEmpty(cityName) || !cityName.endsWith("\u5e02"))
        {
            finalCityName = cityName;
        }
        else
        {
            finalCityName = StringFormatter.formatCity(1, 0, cityName);
        }

        frag.cityName = finalCityName;
        frag.cityCode = PermissionSet.getSubwayCityCode();
        frag.dataLoaded = true;
        // Order: clear the route, reload the map, rebuild the menu; all three run after the city
        // fields above are set.
        frag.clearRoute();
        frag.loadSubwayMap();
        frag.buildLineMenu(finalCityName);

        SubwayLocationCallback moreCallback = new SubwayLocationCallback(frag, finalCityName, showToast);
        Context ctx = frag.requireContext();
        // On success, data is expected to hold the located GeoPoint; any other type makes this
        // cast throw.
        GeoPoint location = (GeoPoint) error.data;
        String currentCityCode = PermissionSet.getCityName();
        frag.routeLoader.search(ctx, location, currentCityCode, moreCallback);
    }
}
