/*
 * Counts how many satellites the latest GNSS status used in its fix and stores that count on the
 * owning holder. Start and first-fix events only make a utility call, and stop also resets the
 * count to zero.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssStatusListener extends GnssStatus.Callback {

    public final GpsStatusHolder owner;

    public GnssStatusListener(GpsStatusHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFirstFix(int ttffMilliseconds) {
        com.autonavi.aps.amapapi.utils.d.a();
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus status) {
        // 统计参与定位的卫星数量
        int usedInFix = 0;
        if (status != null) {
            try {
                final int satelliteCount = status.getSatelliteCount();
                // Each index from 0 to count-1 is checked. A null status stores zero, and an error
                // partway through stores whatever was counted before it.
                for (int i = 0; i < satelliteCount; i++) {
                    if (status.usedInFix(i)) {
                        usedInFix++;
                    }
                }
            } catch (Throwable e) {
                com.autonavi.aps.amapapi.utils.b.a(e, "GpsLocation_Gnss", "GPS_EVENT_SATELLITE_STATUS");
            }
        }
        owner.usedSatelliteCount = usedInFix;
    }

    @Override
    public final void onStarted() {
        com.autonavi.aps.amapapi.utils.d.a();
    }

    @Override
    public final void onStopped() {
        com.autonavi.aps.amapapi.utils.d.a();
        owner.usedSatelliteCount = 0;
    }
}
