/*
 * Handler that changes sensor registrations for a SensorTracker on its looper. Message 1 switches
 * the location mode given in arg1. Message 2 re-registers the scene listener from the tracker's
 * accuracyMap. Both paths go through registerSensor, which finds each type via
 * SensorTracker.findSensor and registers it on the tracker's listener handler. Errors are caught
 * and logged, never thrown to the sender.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

public final class SensorSceneHandler extends Handler {
    public final SensorTracker host;
    /**
     * The mode last applied by setLocationMode. It starts at 0, so the first request for mode 1 or
     * 2 always registers sensors.
     */
    public int currentScene = 0;

    public SensorSceneHandler(SensorTracker host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            int code = msg.what;
            if (code == 1) {
                this.setLocationMode(msg.arg1);
            } else if (code == 2) {
                this.reregisterSensors();
            }
        } catch (Throwable err) {
            err.printStackTrace();
            ErrorLogger2.error("SensorProxy", "handleMessage", err);
        }
    }

    public final void reregisterSensors() {
        SensorTracker tracker = this.host;
        SensorEventListener sceneListener = tracker.gyroListener;
        // accuracyMap maps sensor type to the delay used for registration. The gyroListener is
        // removed from all sensors first, so re-registering never duplicates.
        SparseIntArray accuracies = tracker.accuracyMap;
        int sensorType;
        try {
            tracker.sensorManager.unregisterListener(sceneListener);
            if (accuracies.size() > 0) {
                int index;
                for (index = 0; index < accuracies.size(); ++index) {
                    sensorType = accuracies.keyAt(index);
                    registerSensor(sensorType, accuracies.get(sensorType), sceneListener);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            ErrorLogger2.error("SensorProxy", "updateSceneSensor", (Throwable) exception);
        }
    }

    public final void setLocationMode(int arg) {
        SensorTracker tracker = this.host;
        SensorManager sensorManager = tracker.sensorManager;
        Context context = tracker.appContext;
        SensorEventProxy sensorEventProxy = tracker.accelListener;
        try {
            // Repeating the current mode does nothing. Any other value first unregisters
            // accelListener from every sensor. A value other than 1 or 2 leaves it unregistered
            // but is still recorded.
            if (arg != currentScene) {
                sensorManager.unregisterListener(sensorEventProxy);
                if (arg == 1) {
                    // Mode 1 registers types 2 and 1 when both permissions are granted, otherwise
                    // only type 3, all at delay 2.
                    if (SensorPermissions.hasLocation ( context ) && SensorPermissions.hasMotion ( context )) {
                        registerSensor(2, 2, sensorEventProxy);
                        registerSensor(1, 2, sensorEventProxy);
                    } else {
                        registerSensor(3, 2, sensorEventProxy);
                    }
                } else if (arg == 2) {
                    // Mode 2 adds type 3 only when a permission is missing. It then registers
                    // types 2 and 1, type 16 or 4, and type 7, all at delay 1.
                    if (!SensorPermissions.hasLocation(context) || !SensorPermissions.hasMotion(context)) {
                        registerSensor(3, 2, sensorEventProxy);
                    }
                    registerSensor(2, 1, sensorEventProxy);
                    registerSensor(1, 1, sensorEventProxy);
                    // Type 4 is used only when the device has no default sensor of type 16.
                    if (sensorManager.getDefaultSensor(16) == null) {
                        registerSensor(4, 1, sensorEventProxy);
                    } else {
                        registerSensor(16, 1, sensorEventProxy);
                    }
                    registerSensor(7, 1, sensorEventProxy);
                }
                // If an exception escapes before this line, currentScene keeps its old value, so a
                // repeat of the same mode is not skipped.
                currentScene = arg;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger2.error("SensorProxy", "updateLocationSensor", e);
        }
    }

    public final void registerSensor(int type, int delay, SensorEventListener callbackListener) {
        SensorTracker tracker = this.host;
        try {
            // A type findSensor cannot resolve is skipped silently. Registration errors are
            // printed but not sent to ErrorLogger2.
            Sensor sensor = SensorTracker.findSensor(tracker, type);
            if (sensor != null) {
                tracker.sensorManager.registerListener(callbackListener, sensor, delay, tracker.listener);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
