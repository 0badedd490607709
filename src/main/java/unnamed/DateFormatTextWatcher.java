/*
 * Validates a date typed into a text field on every text change and reports the result to subclass
 * callbacks. Each change first clears the field's error. Empty text reports a valid null. Text
 * that parses with dateFormat and passes the constraints' date validator reports its epoch
 * milliseconds. Anything else shows formatHint as the error and calls onInvalidDate.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * 日期输入框的文字监听（Material 包内可见的 DateFormatTextWatcher 在本包中的对应）。
 * 文字按 dateFormat 解析：为空报有效的 null；可解析且在 constraints 允许的日期内报该日期；
 * 否则报无效并在输入框上提示格式。
 */
public abstract class DateFormatTextWatcher extends TextWatcherAdapter {
    public final String formatHint;
    public final DateFormat dateFormat;
    public final TextInputLayout textInputLayout;
    public final CalendarConstraints constraints;

    public DateFormatTextWatcher(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints) {
        this.formatHint = formatHint;
        this.dateFormat = dateFormat;
        this.textInputLayout = textInputLayout;
        this.constraints = constraints;
    }

    public abstract void onValidDate(Long date);

    public void onInvalidDate() {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error is cleared first, so an old hint never stays once the text becomes empty or
        // valid.
        textInputLayout.setError(null);
        if (TextUtils.isEmpty(s)) {
            onValidDate(null);
            return;
        }
        try {
            Date date = dateFormat.parse(s.toString());
            long millis = date.getTime();
            // A date that parses but falls outside the allowed range drops through to the same
            // invalid path as a parse failure.
            if (constraints.getDateValidator().isValid(millis)) {
                onValidDate(millis);
                return;
            }
        } catch (ParseException ignored) {
            // 解析失败与超出范围一样按无效处理
        }
        textInputLayout.setError(formatHint);
        onInvalidDate();
    }
}
