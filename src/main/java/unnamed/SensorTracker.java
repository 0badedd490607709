/*
 * Wraps the system SensorManager for the application context and starts a worker thread on
 * construction. It holds listener objects, an accuracy map and the last event time and value for
 * shared use. findSensor resolves a sensor type, and caches the temperature sensor it finds by
 * matching type names.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.List;

/**
 * 传感器工具类
 */
public final class SensorTracker {

    public SensorManager sensorManager;

    public SensorTracker(Context context) {
        // Any Throwable is caught and printed, so construction still returns an instance, though
        // sensorManager or workerThread may then be unset.
        try {
            // 获取传感器管理者
            appContext = context.getApplicationContext();
            sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            workerThread = new SensorWorkerThread(this);
            workerThread.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public NaviController sensorCallback;
    public SensorSceneHandler listener;
    public Context appContext;
    public SensorWorkerThread workerThread;

    public final SparseIntArray accuracyMap = new SparseIntArray(5);
    public final SensorEventProxy accelListener = new SensorEventProxy(this);
    public final LightSensorListener gyroListener = new LightSensorListener(this);

    public final SampleWindow lightListener = new SampleWindow(new ScreenEventRouter(14, this));
    public final SampleWindow proximityListener = new SampleWindow(new AdHandler(16, this));
    public final SampleWindow pressureListener = new SampleWindow(new ListenerAdapter(16, this));
    public volatile int state = 0;
    public Sensor temperatureSensor = null;

    public long lastEventTime = 0L;
    public float lastValue = 0;

    /**
     * 获取制定传感器对象
     *
     * @param sensorType 传感器类型
     * @return 传感器
     */
    public static Sensor findSensor(SensorTracker tracker, int sensorType) {
        SensorManager manager = tracker.sensorManager;
        // The temperature type is resolved by scanning all sensors' string types instead of asking
        // for the default sensor.
        if (sensorType == Sensor.TYPE_TEMPERATURE) {
            if (tracker.temperatureSensor == null) {
                List<Sensor> list = manager.getSensorList(Sensor.TYPE_ALL);
                for (Sensor sensor : list) {
                    String stringType = sensor.getStringType();
                    if (TextUtils.isEmpty(stringType)) {
                        continue;
                    }
                    // The match ignores case and needs TEMP at index 1 or later; the first
                    // matching sensor is cached.
                    if (stringType.toUpperCase().indexOf("TEMP") > 0) {
                        tracker.temperatureSensor = sensor;
                        break;
                    }
                }
            }
            // When no sensor matched, the cache stays null and the next call scans again.
            return tracker.temperatureSensor;
        }
        return manager.getDefaultSensor(sensorType);

    }

    /**
     * Declared volatile, so an instance written on one thread is visible to readers on other
     * threads.
     */
    public volatile static SensorTracker instance;

}
