/*
 * Hosts a bubble level view and ties its sensor listening to the activity lifecycle. The view
 * holds the sensor manager, the sensor and a registered flag, and it is itself the listener. This
 * activity registers it in onResume and unregisters it in onPause, and it uses the flag so a
 * resume never registers the view twice.
 */
package com.fenrizo.project.ui.tools;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import com.njxh.gjdt.R;
import com.fenrizo.project.view.tools.BubbleLevelView;

import unnamed.BaseActivity;

/**
 * 电子水平仪页
 */
public class BubbleLevelActivity extends BaseActivity {

    // region 字段
    public BubbleLevelView bubbleView;
    // endregion

    // region 生命周期
    /**
     * 创建页面
     * @param savedInstanceState 恢复状态
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bubble_level);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_level_title);
        bubbleView = (BubbleLevelView) findViewById(R.id.bubbleLevelView);
        // When no sensor is available, a toast is shown but the page stays open, and onResume then
        // skips registration.
        if (bubbleView.sensor == null) {
            Toast.makeText(this, R.string.tool_sensor_unsupported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 页面恢复
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (bubbleView != null) {
            SensorManager sensorManager = bubbleView.sensorManager;
            if (sensorManager != null) {
                Sensor sensor = bubbleView.sensor;
                // The registered flag keeps a repeated resume from adding a second registration of
                // the same listener.
                if (sensor != null && !bubbleView.registered) {
                    sensorManager.registerListener(bubbleView, sensor, SensorManager.SENSOR_DELAY_UI);
                    bubbleView.registered = true;
                }
            }
        }
    }

    /**
     * 页面暂停
     */
    @Override
    public final void onPause() {
        if (bubbleView != null) {
            SensorManager sensorManager = bubbleView.sensorManager;
            if (sensorManager != null && bubbleView.registered) {
                sensorManager.unregisterListener(bubbleView);
            }
            // The flag is cleared even when there is no sensor manager, so the next onResume is
            // free to register again.
            bubbleView.registered = false;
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
