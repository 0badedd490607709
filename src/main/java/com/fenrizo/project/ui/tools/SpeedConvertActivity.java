/*
 * Converts a speed entered by the user between units and shows the result. onCreate looks up the
 * views, gives both spinners one shared unit adapter and wires the button, then runs convert on a
 * sample value. convert validates the text, turns it into metres per second with toMetersPerSecond
 * and then into the target unit with fromMetersPerSecond. Both helpers match on the exact label of
 * the selected item.
 */
package com.fenrizo.project.ui.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.njxh.gjdt.R;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;

/**
 * 速度换算页
 */
public class SpeedConvertActivity extends BaseActivity {

    // region 字段
    public EditText inputField;
    public Spinner fromUnitSpinner;
    public Spinner toUnitSpinner;
    public TextView resultView;

    /**
     * Keeps at most six decimals and drops trailing zeros; for example 5.5555… is shown as
     * 5.555556.
     */
    public final DecimalFormat formatter = new DecimalFormat("0.######");
    // endregion

    // region 生命周期
    /**
     * 创建页面
     * @param savedInstanceState 恢复状态
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_convert);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_speed_title);
        initViews();
        setupSpinners();
        setupActions();
        inputField.setText("20");
        fromUnitSpinner.setSelection(0);
        toUnitSpinner.setSelection(1);
        // Runs after the views, adapter and selections are ready, so the first screen already
        // shows a result. Selections are array positions, so their meaning depends on the order of
        // the resource entries.
        convert();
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

    // region 私有方法
    /**
     * 初始化视图
     */
    private void initViews() {
        inputField = (EditText) findViewById(R.id.toolSpeedInput);
        fromUnitSpinner = (Spinner) findViewById(R.id.toolSpeedFromUnit);
        toUnitSpinner = (Spinner) findViewById(R.id.toolSpeedToUnit);
        resultView = (TextView) findViewById(R.id.toolSpeedResult);
    }

    /**
     * 配置下拉
     */
    private void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.tool_speed_units, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromUnitSpinner.setAdapter(adapter);
        toUnitSpinner.setAdapter(adapter);
    }

    /**
     * 绑定动作
     */
    private void setupActions() {
        View convertButton = findViewById(R.id.toolSpeedConvertButton);
        // Clicks go through ClickDispatcher2, built with code 14 and this activity. convert is
        // public and final so it can be reached from outside this class.
        convertButton.setOnClickListener(new ClickDispatcher2(14, this));
    }

    /**
     * 执行换算
     */
    public final void convert() {
        String raw = inputField.getText().toString().trim();
        // Empty or whitespace-only input shows a toast. Input that does not parse shows a
        // different toast, and the old result stays on screen in both cases.
        if (TextUtils.isEmpty(raw)) {
            Toast.makeText(this, R.string.tool_convert_empty_input, Toast.LENGTH_SHORT).show();
            return;
        }
        final double inputValue;
        try {
            inputValue = Double.parseDouble(raw);
        } catch (Exception e) {
            Toast.makeText(this, R.string.tool_convert_invalid_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String fromUnit = String.valueOf(fromUnitSpinner.getSelectedItem());
        String toUnit = String.valueOf(toUnitSpinner.getSelectedItem());
        // Every conversion passes through metres per second. For example, 60 mph becomes 60 ×
        // 0.44704 = 26.8224 m/s, and multiplying by 3.6 for km/h gives 96.56064.
        double base = toMetersPerSecond(fromUnit, inputValue);
        double result = fromMetersPerSecond(toUnit, base);
        resultView.setText(getString(R.string.tool_speed_result_prefix) + formatter.format(result) + " " + toUnit);
    }

    /**
     * 速度单位转米每秒
     * @param unit 单位
     * @param value 数值
     * @return 米每秒
     */
    private double toMetersPerSecond(String unit, double value) {
        // km/h is divided by 3.6 and the other units are multiplied by their metres-per-second
        // factor. A label with no match, including the "null" of an empty selection, is taken as
        // m/s.
        switch (unit) {
            case "m/s":
                return value;
            case "km/h":
                return value / 3.6D;
            case "mph":
                return value * 0.44704D;
            case "knot":
                return value * 0.514444D;
            case "ft/s":
                return value * 0.3048D;
            default:
                return value;
        }
    }

    /**
     * 米每秒转目标单位
     * @param unit 单位
     * @param meterPerSecond 米每秒
     * @return 目标值
     */
    private double fromMetersPerSecond(String unit, double meterPerSecond) {
        // Each case is the inverse of the matching case in toMetersPerSecond, so a unit added to
        // one switch must be added to the other.
        switch (unit) {
            case "m/s":
                return meterPerSecond;
            case "km/h":
                return meterPerSecond * 3.6D;
            case "mph":
                return meterPerSecond / 0.44704D;
            case "knot":
                return meterPerSecond / 0.514444D;
            case "ft/s":
                return meterPerSecond / 0.3048D;
            default:
                return meterPerSecond;
        }
    }
    // endregion
}
