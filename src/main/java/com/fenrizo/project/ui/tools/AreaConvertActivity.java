/*
 * Converts an area typed in by the user from one unit to another and shows the result. After the
 * views, the shared unit adapter and the button listener are set up, onCreate fills in a sample
 * value and calls convert once, so the result line is never empty on first show. convert validates
 * the text, turns the value into square metres with toSquareMeter, then into the target unit with
 * fromSquareMeter. Both helpers match on the exact label text of the selected spinner item, so
 * they must stay in step with the R.array.tool_area_units entries.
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
 * 面积换算页
 */
public class AreaConvertActivity extends BaseActivity {

    // region 字段
    public EditText inputField;
    public Spinner fromUnitSpinner;
    public Spinner toUnitSpinner;
    public TextView resultView;

    /**
     * Keeps at most six decimals and drops trailing zeros; for example 0.009290304 is shown as
     * 0.00929 and 92.90304 as 92.90304.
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
        setContentView(R.layout.activity_area_convert);
        applyWindowInsets(findViewById(R.id.toolRoot), true, true, true, false);
        setupTitleBar(R.id.toolTitleBar, R.string.tool_area_title);
        // The views must be looked up before the spinners get their adapter and before the sample
        // text is set. convert runs last because it reads the input, both spinner selections and
        // the result view.
        initViews();
        setupSpinners();
        setupActions();
        inputField.setText("1000");
        // Selections are array positions, so their meaning depends on the order of the entries in
        // the unit array resource.
        fromUnitSpinner.setSelection(0);
        toUnitSpinner.setSelection(5);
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
        inputField = (EditText) findViewById(R.id.toolAreaInput);
        fromUnitSpinner = (Spinner) findViewById(R.id.toolAreaFromUnit);
        toUnitSpinner = (Spinner) findViewById(R.id.toolAreaToUnit);
        resultView = (TextView) findViewById(R.id.toolAreaResult);
    }

    /**
     * 配置单位下拉
     */
    private void setupSpinners() {
        // One adapter serves both spinners, so the source and target lists always hold the same
        // labels.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.tool_area_units, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromUnitSpinner.setAdapter(adapter);
        toUnitSpinner.setAdapter(adapter);
    }

    /**
     * 绑定动作
     */
    private void setupActions() {
        View convertButton = findViewById(R.id.toolAreaConvertButton);
        // Clicks go through ClickDispatcher2, built with code 1 and this activity. convert is
        // public and final so it can be called from outside this class.
        convertButton.setOnClickListener(new ClickDispatcher2(1, this));
    }

    /**
     * 执行换算
     */
    public final void convert() {
        // Whitespace is trimmed first, so input made only of spaces counts as empty and stops with
        // a toast.
        String raw = inputField.getText().toString().trim();
        if (TextUtils.isEmpty(raw)) {
            Toast.makeText(this, R.string.tool_convert_empty_input, Toast.LENGTH_SHORT).show();
            return;
        }
        final double inputValue;
        try {
            // Any parse failure shows the invalid-number toast and leaves the previous result on
            // screen. A string such as "1e3" parses as 1000.
            inputValue = Double.parseDouble(raw);
        } catch (Exception e) {
            Toast.makeText(this, R.string.tool_convert_invalid_number, Toast.LENGTH_SHORT).show();
            return;
        }

        // String.valueOf turns a null selection into the text "null", which falls into the default
        // branch of both helpers.
        String fromUnit = String.valueOf(fromUnitSpinner.getSelectedItem());
        String toUnit = String.valueOf(toUnitSpinner.getSelectedItem());
        // Every conversion passes through square metres. For example, 1000 ft² becomes 1000 ×
        // 0.09290304 = 92.90304 m², and dividing by 10000 for ha gives 0.009290304.
        double base = toSquareMeter(fromUnit, inputValue);
        double result = fromSquareMeter(toUnit, base);
        resultView.setText(getString(R.string.tool_area_result_prefix) + formatter.format(result) + " " + toUnit);
    }

    /**
     * 面积单位转平方米
     * @param unit 单位
     * @param value 数值
     * @return 平方米值
     */
    private double toSquareMeter(String unit, double value) {
        // Each case multiplies by how many square metres one unit holds. A label with no matching
        // case is taken as square metres and returned unchanged.
        switch (unit) {
            case "mm²":
                return value * 0.000001D;
            case "cm²":
                return value * 0.0001D;
            case "m²":
                return value;
            case "km²":
                return value * 1000000D;
            case "in²":
                return value * 0.00064516D;
            case "ft²":
                return value * 0.09290304D;
            case "yd²":
                return value * 0.83612736D;
            case "ha":
                return value * 10000D;
            case "亩":
                return value * 666.6666667D;
            case "acre":
                return value * 4046.8564224D;
            default:
                return value;
        }
    }

    /**
     * 平方米转目标单位
     * @param unit 单位
     * @param squareMeter 平方米值
     * @return 目标单位值
     */
    private double fromSquareMeter(String unit, double squareMeter) {
        // Each case divides by the same factor that toSquareMeter multiplies by, so a round trip
        // to the same unit gives back the input apart from rounding. Any new unit must be added to
        // both switches.
        switch (unit) {
            case "mm²":
                return squareMeter / 0.000001D;
            case "cm²":
                return squareMeter / 0.0001D;
            case "m²":
                return squareMeter;
            case "km²":
                return squareMeter / 1000000D;
            case "in²":
                return squareMeter / 0.00064516D;
            case "ft²":
                return squareMeter / 0.09290304D;
            case "yd²":
                return squareMeter / 0.83612736D;
            case "ha":
                return squareMeter / 10000D;
            case "亩":
                return squareMeter / 666.6666667D;
            case "acre":
                return squareMeter / 4046.8564224D;
            default:
                return squareMeter;
        }
    }
    // endregion
}
