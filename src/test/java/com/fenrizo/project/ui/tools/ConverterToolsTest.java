/*
 * Tests the speed, area and BMI tool screens only through their views; helpers type into inputs,
 * select spinner positions, tap buttons and read labels. Each test builds a fresh activity and
 * first checks the result it shows on opening, then converts between two non-base units. The BMI
 * tests also check each band edge and show that bad input raises a toast while the earlier result
 * stays on screen.
 */
package com.fenrizo.project.ui.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.njxh.gjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Speed and area conversion and BMI: each screen as it opens, one conversion chain
 * between two non-base units, the BMI band edges and the input errors.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterToolsTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Setting text does not trigger a calculation; a tap on the button is still needed.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Positions index each screen's unit list. The unit at each index is set by the activity; the
     * test comments name the units used.
     */
    private static void pick(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Messages are read from the app's resources so that the assertions follow the strings' actual
     * wording.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void speedScreenConvertsBetweenUnits() {
        SpeedConvertActivity activity = Robolectric.buildActivity(SpeedConvertActivity.class).setup().get();
        // Opens with 20 m/s in km/h.
        assertEquals("换算结果：72 km/h", text(activity, R.id.toolSpeedResult));

        // 10 mph → 4.4704 m/s → knot.
        type(activity, R.id.toolSpeedInput, "10");
        pick(activity, R.id.toolSpeedFromUnit, 2);
        pick(activity, R.id.toolSpeedToUnit, 3);
        tap(activity, R.id.toolSpeedConvertButton);
        // One knot is 1852 m per hour, about 0.514444 m/s, and 4.4704 / 0.514444 ≈ 8.68977.
        assertEquals("换算结果：8.68977 knot", text(activity, R.id.toolSpeedResult));
    }

    @Test
    public void areaScreenConvertsBetweenUnits() {
        AreaConvertActivity activity = Robolectric.buildActivity(AreaConvertActivity.class).setup().get();
        // Opens with 1000 mm² in ft².
        assertEquals("换算结果：0.010764 ft²", text(activity, R.id.toolAreaResult));

        // 3 亩 → 2000 m² → acre.
        type(activity, R.id.toolAreaInput, "3");
        pick(activity, R.id.toolAreaFromUnit, 8);
        pick(activity, R.id.toolAreaToUnit, 9);
        tap(activity, R.id.toolAreaConvertButton);
        // One acre is about 4046.856 m², and 2000 / 4046.856 ≈ 0.494211.
        assertEquals("换算结果：0.494211 acre", text(activity, R.id.toolAreaResult));
    }

    @Test
    public void bmiScreenComputesWithEachUnit() {
        BmiActivity activity = Robolectric.buildActivity(BmiActivity.class).setup().get();
        // Opens with 170 cm and 60 kg.
        assertEquals("BMI：20.76", text(activity, R.id.toolBmiResult));
        assertEquals("体型：正常", text(activity, R.id.toolBmiStatus));

        // 1.6 m and 100 斤 (50 kg).
        type(activity, R.id.toolBmiHeightInput, "1.6");
        pick(activity, R.id.toolBmiHeightUnit, 1);
        type(activity, R.id.toolBmiWeightInput, "100");
        pick(activity, R.id.toolBmiWeightUnit, 1);
        tap(activity, R.id.toolBmiCalculateButton);
        // 50 / 1.6² = 50 / 2.56 ≈ 19.53.
        assertEquals("BMI：19.53", text(activity, R.id.toolBmiResult));

        // 170 cm and 150 lb.
        type(activity, R.id.toolBmiHeightInput, "170");
        pick(activity, R.id.toolBmiHeightUnit, 0);
        type(activity, R.id.toolBmiWeightInput, "150");
        pick(activity, R.id.toolBmiWeightUnit, 2);
        tap(activity, R.id.toolBmiCalculateButton);
        // 150 lb ≈ 68.04 kg, and 68.04 / 2.89 ≈ 23.54.
        assertEquals("BMI：23.54", text(activity, R.id.toolBmiResult));
    }

    @Test
    public void bmiBandEdgesBelongToTheHigherBand() {
        BmiActivity activity = Robolectric.buildActivity(BmiActivity.class).setup().get();
        // The height unit stays at its opening cm setting, so 100 cm is 1 m and the BMI equals the
        // weight typed. This makes each edge value exact.
        type(activity, R.id.toolBmiHeightInput, "100");
        String[][] cases = {
                {"18.49", "BMI：18.49", "体型：偏瘦"},
                {"18.5", "BMI：18.50", "体型：正常"},
                {"24", "BMI：24.00", "体型：偏胖"},
                {"28", "BMI：28.00", "体型：肥胖"}};
        // The results show two decimals, for example 18.5 as "18.50". At 18.5, 24 and 28 the
        // higher band is chosen, while 18.49 stays underweight.
        for (String[] c : cases) {
            type(activity, R.id.toolBmiWeightInput, c[0]);
            tap(activity, R.id.toolBmiCalculateButton);
            assertEquals(c[1], text(activity, R.id.toolBmiResult));
            assertEquals(c[2], text(activity, R.id.toolBmiStatus));
        }
    }

    @Test
    public void badInputShowsItsMessageAndKeepsTheLastResult() {
        SpeedConvertActivity speed = Robolectric.buildActivity(SpeedConvertActivity.class).setup().get();
        // Input that is only spaces counts as empty, and "12km" counts as not a number. Neither
        // one replaces the opening 72 km/h.
        type(speed, R.id.toolSpeedInput, "  ");
        tap(speed, R.id.toolSpeedConvertButton);
        assertEquals(string(R.string.tool_convert_empty_input), ShadowToast.getTextOfLatestToast());
        type(speed, R.id.toolSpeedInput, "12km");
        tap(speed, R.id.toolSpeedConvertButton);
        assertEquals(string(R.string.tool_convert_invalid_number), ShadowToast.getTextOfLatestToast());
        assertEquals("换算结果：72 km/h", text(speed, R.id.toolSpeedResult));

        BmiActivity bmi = Robolectric.buildActivity(BmiActivity.class).setup().get();
        type(bmi, R.id.toolBmiWeightInput, "");
        tap(bmi, R.id.toolBmiCalculateButton);
        assertEquals(string(R.string.tool_convert_empty_input), ShadowToast.getTextOfLatestToast());
        // "6o" ends in a letter, so it fails parsing and does not count as empty.
        type(bmi, R.id.toolBmiWeightInput, "6o");
        tap(bmi, R.id.toolBmiCalculateButton);
        assertEquals(string(R.string.tool_convert_invalid_number), ShadowToast.getTextOfLatestToast());
        type(bmi, R.id.toolBmiWeightInput, "60");
        // A zero height gets its own positive-number message instead of a division. The opening
        // 20.76 stays on screen.
        type(bmi, R.id.toolBmiHeightInput, "0");
        tap(bmi, R.id.toolBmiCalculateButton);
        assertEquals(string(R.string.tool_convert_positive_number), ShadowToast.getTextOfLatestToast());
        assertEquals("BMI：20.76", text(bmi, R.id.toolBmiResult));
    }
}
