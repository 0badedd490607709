/*
 * Routes raw Android sensor events into the navigation core. onSensorChanged dispatches on the
 * holder's scene: any nonzero scene feeds handleOrientation, and scene 2 also feeds
 * handleSensorData. handleOrientation sends a compass bearing at most once per 100 ms.
 * handleSensorData pushes accelerometer, magnetometer and gyroscope readings into three sample
 * windows and sends the orientation angles at most once per 37 ms. The angles it sends are written
 * only by handleOrientation's orientation-sensor branch, so the two handlers share state through
 * this object and the holder. Every step catches Throwable and logs it, so a failing sensor never
 * propagates out of the callback.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amap.navicore.AMapNaviCoreManager;

public final class SensorEventProxy implements SensorEventListener{
    public final SensorTracker holder;
    public final OrientationData orientation;
    /**
     * Latest accelerometer and magnetometer arrays, which start as zeros. handleOrientation
     * replaces each reference with event.values rather than copying it.
     */
    public float[] accelerometerValues;
    public float[] magnetometerValues;
    /**
     * Six-slot buffers reused for every sample of their sensor. Slots 0-2 hold the reading, and
     * slots 3-5 hold either the raw uncalibrated rate or the constant 1000.
     */
    public final float[] accelerationVector;
    public final float[] gyroDeltaVector;
    public final float[] gyroVector;
    /**
     * elapsedRealtime of the last orientation push; 0 means none yet, so the first event is never
     * throttled.
     */
    public long lastUpdateTime;
    /**
     * Wall-clock time of the last orientation push. It is seeded at construction, so the first
     * interval is measured from then.
     */
    public long lastCompassTime;

    public SensorEventProxy(SensorTracker holder) {
        this.lastUpdateTime = 0L;
        this.lastCompassTime = System.currentTimeMillis();
        this.holder = holder;
        this.orientation = new OrientationData();
        this.accelerationVector = new float[6];
        this.gyroVector = new float[6];
        this.gyroDeltaVector = new float[6];
        this.accelerometerValues = new float[3];
        this.magnetometerValues = new float[3];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            SensorSceneHandler sme = this.holder.listener;
            if (sme != null) {
                // Scene 0 disables all processing; any other scene gets compass handling, and
                // scene 2 also gets raw sampling.
                if (sme.currentScene != 0) {
                    this.handleOrientation(event);
                }

                if (this.holder.listener.currentScene == 2) {
                    this.handleSensorData(event);
                }

                // The inner try keeps a failure in the temperature step from being logged as an
                // onSensorChanged failure.
                try {
                    String stringType = event.sensor.getStringType();
                    // indexOf must be greater than 0, so TEMP has to appear after the first
                    // character; a type string that starts with TEMP is not matched.
                    if (!TextUtils.isEmpty(stringType) && stringType.toUpperCase().indexOf("TEMP") > 0) {
                        this.holder.lastValue = event.values[0];
                    }
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    ErrorLogger2.logError("SensorProxy", "dealWithTemperature", e);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("SensorProxy", "onSensorChanged", e);
        }
    }

    public final void handleSensorData(SensorEvent event) {
        // By the switch below, these windows receive accelerometer, magnetometer and gyroscope
        // samples respectively, whatever their field names suggest.
        SampleWindow lightSnapshot = this.holder.lightListener;
        SampleWindow pressureSnapshot = this.holder.pressureListener;
        SampleWindow proximitySnapshot = this.holder.proximityListener;

        if (event != null) {
            try {
                // Uncalibrated gyroscope events need six values (rate plus drift estimate); the
                // reads of indexes 3-5 below would fail on a shorter array.
                if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED && event.values.length < 6) {
                    return;
                }

                // && binds tighter than ||. Both gyroscope types always pass, while other sensors
                // pass only with at least three values that are not all zero, so an all-zero
                // accelerometer or magnetometer reading is neither sampled nor followed by an
                // orientation push.
                if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE || event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED || event.values.length >= 3 && (event.values[0] != 0.0D || event.values[1] != 0.0D || event.values[2] != 0.0D)) {

                    long now = SystemClock.elapsedRealtime();
                    switch(event.sensor.getType()) {
                        case Sensor.TYPE_ACCELEROMETER: // 加速度传感器
                            // Dividing by standard gravity puts the reading in g, so 9.80665 m/s²
                            // becomes 1.0.
                            this.accelerationVector[0] = event.values[0] / 9.80665F;
                            this.accelerationVector[1] = event.values[1] / 9.80665F;
                            this.accelerationVector[2] = event.values[2] / 9.80665F;
                            // Slots 3-5 carry the constant 1000 here; only the uncalibrated
                            // gyroscope case puts real values there.
                            this.accelerationVector[3] = 1000.0F;
                            this.accelerationVector[4] = 1000.0F;
                            this.accelerationVector[5] = 1000.0F;
                            // The same array object goes to the window on every accelerometer
                            // event and is overwritten by the next one.
                            lightSnapshot.addSample(event.timestamp, this.accelerationVector);
                            break;
                        case Sensor.TYPE_MAGNETIC_FIELD: // 磁场传感器
                            this.gyroVector[0] = event.values[0];
                            this.gyroVector[1] = event.values[1];
                            this.gyroVector[2] = event.values[2];
                            this.gyroVector[3] = 1000.0F;
                            this.gyroVector[4] = 1000.0F;
                            this.gyroVector[5] = 1000.0F;
                            pressureSnapshot.addSample(event.timestamp, this.gyroVector);
                            break;
                        case Sensor.TYPE_GYROSCOPE:
                            this.gyroDeltaVector[0] = event.values[0];
                            this.gyroDeltaVector[1] = event.values[1];
                            this.gyroDeltaVector[2] = event.values[2];
                            this.gyroDeltaVector[3] = 1000.0F;
                            this.gyroDeltaVector[4] = 1000.0F;
                            this.gyroDeltaVector[5] = 1000.0F;
                            proximitySnapshot.addSample(event.timestamp, this.gyroDeltaVector);
                            break;
                        case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                            // Subtracting the drift estimate in values 3-5 gives a calibrated rate
                            // in slots 0-2, while slots 3-5 keep the raw rate; for example, raw
                            // 0.12 minus drift 0.02 gives 0.10.
                            this.gyroDeltaVector[0] = event.values[0] - event.values[3];
                            this.gyroDeltaVector[1] = event.values[1] - event.values[4];
                            this.gyroDeltaVector[2] = event.values[2] - event.values[5];
                            this.gyroDeltaVector[3] = event.values[0];
                            this.gyroDeltaVector[4] = event.values[1];
                            this.gyroDeltaVector[5] = event.values[2];
                            proximitySnapshot.addSample(event.timestamp, this.gyroDeltaVector);
                    }

                    // Samples are added on every event, but orientation pushes are limited to one
                    // per 37 ms; with the last push at 1000, now = 1030 returns early and now =
                    // 1037 proceeds.
                    if (this.lastUpdateTime != 0L && now - this.lastUpdateTime < 37L) {
                        return;
                    }

                    this.lastUpdateTime = now;
                    // Wall-clock milliseconds since the previous push, narrowed to int, are passed
                    // as the interval argument to setOrientation.
                    int time = (int)(System.currentTimeMillis() - this.lastCompassTime);
                    this.lastCompassTime = System.currentTimeMillis();

                    try {
                        NaviController naviController = this.holder.sensorCallback;
                        if (naviController != null) {
                            // pitch, roll and azimuth are assigned only in handleOrientation's
                            // TYPE_ORIENTATION branch, so they stay 0 unless that branch has run.
                            float x = (float)this.orientation.pitch;
                            float y = (float)this.orientation.roll;
                            float z = (float)this.orientation.azimuth;
                            long elapsedRealtime = SystemClock.elapsedRealtime();

                            AMapNaviCoreManager manager = naviController.naviCore;
                            if (manager != null) {
                                manager.setOrientation(4, time, x, y, z, elapsedRealtime);
                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        ErrorLogger2.logError("SensorProxy", "onOrientationChange", e);
                    }
                }

            } catch (Throwable e) {
                ErrorLogger2.logError("SensorProxy", "dealWithAll", e);
                e.printStackTrace();
            }
        }

    }

    public final void handleOrientation(SensorEvent event) {
        try {
            // When SensorPermissions.isAvailable is true, the bearing is computed from the stored
            // accelerometer and magnetometer arrays. Otherwise only deprecated TYPE_ORIENTATION
            // events supply it, directly in values[0].
            if (SensorPermissions.isAvailable(this.holder.appContext)) {
                // Each event refreshes only one of the two arrays; the bearing then pairs it with
                // the latest reading of the other, which is still zeros until that sensor reports.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    this.accelerometerValues = event.values;
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    this.magnetometerValues = event.values;
                }

                long time = SystemClock.elapsedRealtime();
                // Compass updates are limited to one per 100 ms using the holder's lastEventTime,
                // where 0 means no update yet.
                if (this.holder.lastEventTime == 0L || time - this.holder.lastEventTime >= 100L) {
                    float bearing = this.getCompassBearing(this.accelerometerValues, this.magnetometerValues);
                    // NaN means no rotation matrix could be formed. Returning before lastEventTime
                    // is set lets the next event retry without waiting 100 ms.
                    if (Float.isNaN(bearing)) {
                        return;
                    }
                    // The azimuth comes from getOrientation in the range -180..180, so negative
                    // values are shifted into 0..360; -90 becomes 270.
                    if (bearing < 0.0F) {
                        bearing += 360.0F;
                    }

                    try {
                        NaviController naviController = this.holder.sensorCallback;
                        if (naviController != null) {
                            AMapNaviCoreManager manager = naviController.naviCore;
                            if (manager != null) {
                                manager.setCompass((double)bearing, time);
                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        ErrorLogger2.logError("SensorProxy", "onCompassChange", e);
                    }

                    // The timestamp advances even when setCompass threw, because that failure is
                    // caught just above.
                    this.holder.lastEventTime = time;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                long time = SystemClock.elapsedRealtime();
                if (this.holder.lastEventTime == 0L || time - this.holder.lastEventTime >= 100L) {
                    // Orientation events carry azimuth, pitch and roll at indexes 0, 1 and 2;
                    // shorter arrays are skipped without touching the timestamp.
                    if (event.values.length > 2) {
                        try {
                            NaviController naviController = this.holder.sensorCallback;
                            if (naviController != null) {
                                AMapNaviCoreManager manager = naviController.naviCore;
                                if (manager != null) {
                                    manager.setCompass((double)event.values[0], time);
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                            ErrorLogger2.logError("SensorProxy", "onCompassChange1", e);
                        }

                        this.holder.lastEventTime = time;
                        // These values are read by handleSensorData when it pushes orientation to
                        // the navigation core.
                        this.orientation.pitch = (double)event.values[1];
                        this.orientation.roll = (double)event.values[2];
                        this.orientation.azimuth = (double)event.values[0];
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.logError("SensorProxy", "dealWithOrientation", e);
        }

    }

    /**
     * Returns azimuth in degrees from a 3x3 rotation matrix, which is why nine floats are
     * allocated; returns NaN when no rotation matrix can be formed.
     */
    private float getCompassBearing(float[] accelerometer, float[] magnetometer) {
        float[] data = new float[3];
        float[] angle = new float[9];
        // Passing null skips computing the inclination matrix.
        if (!SensorManager.getRotationMatrix(angle, null, accelerometer, magnetometer)) {
            return Float.NaN;
        }
        SensorManager.getOrientation(angle, data);
        return (float)Math.toDegrees((double)data[0]);
    }
}
