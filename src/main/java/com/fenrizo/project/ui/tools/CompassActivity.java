/*
 * Hosts a compass view that listens to two sensors and ties that listening to the activity
 * lifecycle. The view holds the sensor manager, an accelerometer, a magnetometer and a registered
 * flag. onResume registers the view for whichever sensors exist, and onPause unregisters it from
 * all of them and clears the flag.
 */
package com.fenrizo.project.ui.tools;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import com.njxh.gjdt.R;
import com.fenrizo.project.view.tools.CompassView;

import unnamed.BaseActivity;

/**
 * 指南针页
 */
public class CompassActivity extends BaseActivity {

    // region 字段
    public CompassView compassView;
    // endregion

    // region 生命周期
    /**
     * 创建页面
     * @param savedInstanceState 恢复状态
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_compass_title);
        compassView = (CompassView) findViewById(R.id.compassView);
        // The toast appears if either sensor is missing. Registration in onResume still goes ahead
        // for the one that exists.
        if (compassView.accelerometer == null || compassView.magnetometer == null) {
            Toast.makeText(this, R.string.tool_sensor_unsupported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 页面恢复
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (compassView != null) {
            SensorManager sensorManager = compassView.sensorManager;
            // One check of the registered flag guards both registrations, so the view is added as
            // a listener to each sensor at most once per resume.
            if (sensorManager != null && !compassView.registered) {
                Sensor primarySensor = compassView.accelerometer;
                if (primarySensor != null) {
                    sensorManager.registerListener(compassView, primarySensor, SensorManager.SENSOR_DELAY_UI);
                }
                Sensor secondarySensor = compassView.magnetometer;
                if (secondarySensor != null) {
                    compassView.sensorManager.registerListener(compassView, secondarySensor, SensorManager.SENSOR_DELAY_UI);
                }
                // The flag is set once the sensor manager exists, even when neither sensor could
                // be registered.
                compassView.registered = true;
            }
        }
    }

    /**
     * 页面暂停
     */
    @Override
    public final void onPause() {
        if (compassView != null) {
            SensorManager sensorManager = compassView.sensorManager;
            if (sensorManager != null) {
                // unregisterListener with only the listener removes it from every sensor, so one
                // call covers both registrations.
                sensorManager.unregisterListener(compassView);
            }
            compassView.registered = false;
        }
        super.onPause();
    }

    /**
     * 启用标题栏
     * @return 始终返回true
     */
    @Override
    public final boolean hasTitleBar() {
        return true;
    }
    // endregion
}
