/*
 * Forwards ambient light readings to the navigation core. For each light-sensor event it measures
 * the elapsed-realtime gap since the previous handled event and reads the lux value from
 * values[0]. It then passes lux, gap and current time to the core held by the tracker's callback.
 * Null events, events without a sensor and other sensor types are ignored, and failures are logged
 * instead of thrown.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import com.autonavi.amap.navicore.AMapNaviCoreManager;

public final class LightSensorListener implements SensorEventListener {
    public final SensorTracker proxy;
    /**
     * Elapsed-realtime millis of the last handled light event. It stays 0 until the first one,
     * which makes the first reported interval 0.
     */
    public long lastTimestamp;

    public LightSensorListener(SensorTracker proxy) {
        this.proxy = proxy;
        this.lastTimestamp = 0;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }

        try {
            Sensor sensor = event.sensor;
            if (sensor == null) {
                return;
            }
            if (Sensor.TYPE_LIGHT != sensor.getType()) {
                return;
            }

            long currentTime = SystemClock.elapsedRealtime();
            long interval = 0;
            // Example: events at 10000 and 10250 ms give an interval of 250 for the second event.
            if (this.lastTimestamp > 0) {
                interval = currentTime - this.lastTimestamp;
            }
            try {
                NaviController callback = this.proxy.sensorCallback;
                if (callback != null) {
                    float lux = event.values[0];
                    AMapNaviCoreManager core = callback.naviCore;
                    if (core != null) {
                        core.setLight(lux, (int) interval, currentTime);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger2.log("SensorProxy", "onLightChange", e);
            }
            // Updated even when forwarding failed or no callback or core was set, so the next
            // interval is measured from this event.
            this.lastTimestamp = currentTime;
        } catch (Throwable e2) {
            e2.printStackTrace();
            ErrorLogger2.log("SensorProxy", "onSensorChanged1", e2);
        }
    }
}
