/*
 * Computes body mass index from a height and a weight entered in selectable units, and shows the
 * value together with a weight band. onCreate wires the views, gives each spinner its own unit
 * adapter, sets the button and then runs calculate once on sample values. calculate validates both
 * fields, converts the height to metres and the weight to kilograms using the selected labels,
 * then divides the weight by the height squared. The band is picked from fixed thresholds.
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
 * 体重指数（BMI）页
 */
public class BmiActivity extends BaseActivity {

    // region 字段
    public EditText heightInput;
    public EditText weightInput;
    public Spinner heightUnitSpinner;
    public Spinner weightUnitSpinner;
    public TextView resultView;
    public TextView statusView;

    /**
     * Always shows exactly two decimals, for example 20.761 becomes 20.76.
     */
    public final DecimalFormat formatter = new DecimalFormat("0.00");
    // endregion

    // region 生命周期
    /**
     * 创建页面
     * @param savedInstanceState 恢复状态
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_bmi_title);
        initViews();
        setupSpinners();
        setupActions();
        // 初始化默认示例值
        heightInput.setText("170");
        weightInput.setText("60");
        heightUnitSpinner.setSelection(0);
        weightUnitSpinner.setSelection(0);
        // With 170 and 60, and with the first labels taken as cm and kg, this gives 60 / (1.7 ×
        // 1.7) = 60 / 2.89 ≈ 20.76, which falls in the normal band.
        calculate();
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
        heightInput = (EditText) findViewById(R.id.toolBmiHeightInput);
        weightInput = (EditText) findViewById(R.id.toolBmiWeightInput);
        heightUnitSpinner = (Spinner) findViewById(R.id.toolBmiHeightUnit);
        weightUnitSpinner = (Spinner) findViewById(R.id.toolBmiWeightUnit);
        resultView = (TextView) findViewById(R.id.toolBmiResult);
        statusView = (TextView) findViewById(R.id.toolBmiStatus);
    }

    /**
     * 配置单位选择
     */
    private void setupSpinners() {
        ArrayAdapter<CharSequence> heightAdapter = ArrayAdapter.createFromResource(this,
                R.array.tool_bmi_height_units, android.R.layout.simple_spinner_item);
        heightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightUnitSpinner.setAdapter(heightAdapter);

        ArrayAdapter<CharSequence> weightAdapter = ArrayAdapter.createFromResource(this,
                R.array.tool_bmi_weight_units, android.R.layout.simple_spinner_item);
        weightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightAdapter);
    }

    /**
     * 绑定动作
     */
    private void setupActions() {
        View calculateButton = findViewById(R.id.toolBmiCalculateButton);
        calculateButton.setOnClickListener(new ClickDispatcher2(3, this));
    }

    /**
     * 计算BMI
     */
    public final void calculate() {
        String heightRaw = heightInput.getText().toString().trim();
        String weightRaw = weightInput.getText().toString().trim();
        // If either field is empty after trimming, the same empty-input toast is shown and nothing
        // is computed.
        if (TextUtils.isEmpty(heightRaw) || TextUtils.isEmpty(weightRaw)) {
            Toast.makeText(this, R.string.tool_convert_empty_input, Toast.LENGTH_SHORT).show();
            return;
        }
        final double heightValue;
        final double weightValue;
        try {
            // A failure in either parse aborts the whole calculation, so the two values are always
            // set together.
            heightValue = Double.parseDouble(heightRaw);
            weightValue = Double.parseDouble(weightRaw);
        } catch (Exception e) {
            Toast.makeText(this, R.string.tool_convert_invalid_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejecting zero and negative numbers keeps the divisor in the BMI formula above zero.
        if (heightValue <= 0 || weightValue <= 0) {
            Toast.makeText(this, R.string.tool_convert_positive_number, Toast.LENGTH_SHORT).show();
            return;
        }

        // 换算为米与千克
        String heightUnit = String.valueOf(heightUnitSpinner.getSelectedItem());
        // Only the exact label "cm" is divided by 100. Any other height label is taken as metres
        // as it is.
        double heightMeter = "cm".equals(heightUnit) ? heightValue / 100D : heightValue;
        String weightUnit = String.valueOf(weightUnitSpinner.getSelectedItem());
        double weightKg;
        // A value in 斤 is halved, so 120 斤 becomes 60 kg. A value in lb is multiplied by
        // 0.45359237, so 150 lb becomes about 68.04 kg. Any other label is taken as kilograms.
        if ("斤".equals(weightUnit)) {
            weightKg = weightValue / 2D;
        } else if ("lb".equals(weightUnit)) {
            weightKg = weightValue * 0.45359237D;
        } else {
            weightKg = weightValue;
        }

        double bmi = weightKg / (heightMeter * heightMeter);
        String status;
        // Lower bounds are inclusive: 18.5 is already normal, 24 is overweight and 28 is obese.
        if (bmi < 18.5D) {
            status = getString(R.string.tool_bmi_status_underweight);
        } else if (bmi < 24D) {
            status = getString(R.string.tool_bmi_status_normal);
        } else if (bmi < 28D) {
            status = getString(R.string.tool_bmi_status_overweight);
        } else {
            status = getString(R.string.tool_bmi_status_obese);
        }
        resultView.setText(getString(R.string.tool_bmi_result_prefix) + formatter.format(bmi));
        statusView.setText(getString(R.string.tool_bmi_status_prefix) + status);
    }
    // endregion
}
