/*
 * Robolectric tests that register sensors on the shadow SensorManager, build the compass and
 * bubble level activities, and push sensor events to their listeners. Results are checked by
 * reading the views' fields directly: azimuth, smoothedX and bubblePaint. send() looks each sensor
 * up with getDefaultSensor, so a type has to be added through sensors() before it can be sent. The
 * compass warning test leaves a sensor out on purpose.
 */
package com.fenrizo.project.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.fenrizo.project.view.tools.BubbleLevelView;
import com.fenrizo.project.view.tools.CompassView;
import com.njxh.gjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {

    /**
     * Adds one ShadowSensor per type given to the application's SensorManager, so getDefaultSensor
     * can find it. Returns the shadow so tests can send events and inspect the registered
     * listeners.
     */
    private static ShadowSensorManager sensors(int... types) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        for (int type : types) {
            shadow.addSensor(ShadowSensor.newInstance(type));
        }
        return shadow;
    }

    private static void send(ShadowSensorManager shadow, int type, float x, float y, float z) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(type);
        // Each event carries x, y and z as its values, with a System.nanoTime() timestamp, and
        // goes to the listeners registered for that sensor.
        SensorEvent event = SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).setTimestamp(System.nanoTime()).build();
        shadow.sendSensorEventToListeners(event, sensor);
    }

    @Test
    public void compassTurnsSensorEventsIntoHeading() {
        ShadowSensorManager shadow = sensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassView view = controller.get().findViewById(R.id.compassView);
        // After setup the CompassView itself is the registered listener. The end of the test
        // checks that pausing removes it.
        assertTrue(shadow.hasListener(view));
        // Flat phone, field pointing to its left edge: the top of the phone faces east.
        for (int i = 0; i < 5; i++) {
            // With the standard SensorManager.getRotationMatrix and getOrientation formulas, these
            // readings give an azimuth of 90°. The east axis is field × gravity = (0, 215.8, 0),
            // which normalises to (0, 1, 0); north is (-1, 0, 0); azimuth is atan2(1, 0) = 90°.
            // Five repeats allow for any averaging in the view.
            send(shadow, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            send(shadow, Sensor.TYPE_MAGNETIC_FIELD, -22f, 0f, -40f);
        }
        // The azimuth must be within 1° of 90, and the absence of a toast shows that neither
        // sensor was reported missing.
        assertEquals(90f, view.azimuth, 1f);
        assertNull(ShadowToast.getLatestToast());
        // pause() must unregister the view, so the listener check turns false.
        controller.pause();
        assertTrue(!shadow.hasListener(view));
    }

    @Test
    public void compassWithoutMagnetometerWarns() {
        // Only the accelerometer is registered, so setup must end with the unsupported-sensor
        // toast.
        sensors(Sensor.TYPE_ACCELEROMETER);
        Robolectric.buildActivity(CompassActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tool_sensor_unsupported),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bubbleLevelShowsTiltAndLevelState() {
        ShadowSensorManager shadow = sensors(Sensor.TYPE_GRAVITY);
        BubbleLevelActivity activity = Robolectric.buildActivity(BubbleLevelActivity.class).setup().get();
        BubbleLevelView view = activity.findViewById(R.id.bubbleLevelView);
        // A 400×400 bitmap canvas and an explicit layout give the view a size, so draw() can run
        // and set the bubble colour off-screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);

        for (int i = 0; i < 60; i++) {
            // x = 1.73 against z = 9.81 is a tilt of atan(0.176) ≈ 10°. After 60 identical
            // readings smoothedX is expected at -10 within 0.2.
            send(shadow, Sensor.TYPE_GRAVITY, 1.73f, 0f, 9.81f);
        }
        assertEquals(-10f, view.smoothedX, 0.2f);
        view.draw(canvas);
        // At about 10° of tilt the draw leaves the bubble paint at #4CAF50. The nearly flat
        // readings below must change it to #2196F3.
        assertEquals(Color.parseColor("#4CAF50"), view.bubblePaint.getColor());

        for (int i = 0; i < 60; i++) {
            // x = 0.05 against z = 9.81 is about 0.3° of tilt, so after 60 readings smoothedX must
            // be 0 within 1.
            send(shadow, Sensor.TYPE_GRAVITY, 0.05f, -0.05f, 9.81f);
        }
        assertEquals(0f, view.smoothedX, 1f);
        view.draw(canvas);
        assertEquals(Color.parseColor("#2196F3"), view.bubblePaint.getColor());
    }
}
