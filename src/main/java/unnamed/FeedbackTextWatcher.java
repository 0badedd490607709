/*
 * Keeps a character counter in step with an input field. The constructor shows zero, and after
 * every edit the counter is reformatted from the full text length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.njxh.gjdt.R;
import com.fenrizo.project.feedback.FeedbackActivity;

/**
 * 意见反馈输入框的字数统计，显示为“已输入/500”。
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final TextView countView;

    public FeedbackTextWatcher(FeedbackActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
        countView.setText(activity.getString(R.string.feedback_count, 0));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Uses the length of the whole editable, not the change counts, so pasting or deleting a
        // range of 12 characters still gives the right total.
        countView.setText(activity.getString(R.string.feedback_count, s.length()));
    }
}
