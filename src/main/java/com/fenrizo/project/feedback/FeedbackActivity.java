/*
 * Runs the feedback form screen: onCreate inflates the layout, applies window-inset padding to the
 * root and top bar, and sets the title. It then attaches a FeedbackTextWatcher, given the count
 * view, to the content input, and hands submit clicks to a ClickDispatcher with code 0.
 * setSubmitting keeps the submitting flag and the button's enabled state and alpha in step.
 */
package com.fenrizo.project.feedback;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.njxh.gjdt.R;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.FeedbackTextWatcher;

public class FeedbackActivity extends BaseActivity {
    public TextView submitButton;
    public EditText contentInput;
    public EditText phoneInput;
    public boolean submitting;

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        applyWindowInsets(findViewById(R.id.feedbackRoot), true, false, true, true);
        applyWindowInsets(findViewById(R.id.feedbackTopBar), false, true, false, false);
        setupTitleBar(R.id.feedbackTopBar, R.string.feedback_title);

        TextView countView = findViewById(R.id.feedbackCount);
        contentInput = findViewById(R.id.feedbackContentInput);
        phoneInput = findViewById(R.id.feedbackPhoneInput);
        submitButton = findViewById(R.id.feedbackSubmit);

        contentInput.addTextChangedListener(new FeedbackTextWatcher(this, countView));
        submitButton.setOnClickListener(new ClickDispatcher(0, this));
    }

    // Disables and dims the submit button while a submission is in progress
    public static void setSubmitting(FeedbackActivity activity, boolean value) {
        activity.submitting = value;
        TextView submitButton = activity.submitButton;
        // submitButton is assigned only in onCreate, so a call made before then records the flag
        // without touching any view.
        if (submitButton != null) {
            submitButton.setEnabled(!value);
            activity.submitButton.setAlpha(value ? 0.65f : 1f);
        }
    }
}
