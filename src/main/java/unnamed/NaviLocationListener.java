package unnamed;

import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public final class NaviLocationListener implements AMapLocationListener
{
    public NmeaMessageListener locationHelper;

    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;
    public LocationManager locationManager;

    public NaviEngine naviCore;

    public AMapLocation lastLocation;

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null)
            return;
        // Failed fixes are logged and dropped before altitude, lastLocation or the engine see
        // them.
        if (aMapLocation.getErrorCode() != 0) {
            Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            return;
        }
        RouteUtils.altitude = aMapLocation.getAltitude();
        aMapLocation.toString();
        // lastLocation keeps only fixes of location type 1; other types still reach the engine.
        if (aMapLocation.getLocationType() == 1)
            this.lastLocation = aMapLocation;

        NaviEngine naviCore = this.naviCore;
        if (naviCore != null) {
            try {
                if (!naviCore.closed) {
                    // This inner catch lets pending still be set when setLocationInfo throws.
                    try {
                        aMapLocation.toString();
                        NaviController controller = naviCore.controller;
                        if (controller != null)
                            controller.setLocationInfo(aMapLocation, 2);
                    } catch (Throwable exception) {
                        exception.printStackTrace();
                        ErrorLogger2.logError("AMapNavi", "setLocation", exception);
                    }
                    // The controller field is read again here and skipped when null.
                    NaviController controller = naviCore.controller;
                    if (controller != null) {
                        controller.pending = true;
                    }
                }
            } catch (Throwable exception) {
                // Any other failure is logged, so no exception leaves this callback.
                ErrorLogger2.logError("AMapNavi", "onLocationChanged", exception);
            }
        }
    }
}
