/*
 * Forwards each NMEA sentence from the platform location service to the navigation core's
 * setLocNmeaInfo, with the timestamp passed first.
 */
package unnamed;

import android.location.OnNmeaMessageListener;

import com.autonavi.amap.navicore.AMapNaviCoreManager;

/**
 * 获取nmea监听，设置到高德核心模块
 */
public final class NmeaMessageListener implements OnNmeaMessageListener {
    public final NaviLocationListener owner;

    public NmeaMessageListener(NaviLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onNmeaMessage(String message, long timestamp) {
        // Each link of the chain (naviCore, its controller and that controller's naviCore) is
        // checked for null, so messages arriving before setup or after teardown are dropped.
        if (owner.naviCore == null) {
            return;
        }
        try {
            if (owner.naviCore.controller
                    != null) {
                AMapNaviCoreManager coreManager = owner.naviCore.controller.naviCore;
                if (coreManager != null) {
                    coreManager.setLocNmeaInfo(timestamp, message);
                }
            }
        } catch (Throwable ed) {
            // A failure inside the core is printed and logged rather than thrown back into the
            // location callback.
            ed.printStackTrace();
            ErrorLogger2.logError("AMapNavi", "onNmeaReceived", ed);
        }
    }
}
