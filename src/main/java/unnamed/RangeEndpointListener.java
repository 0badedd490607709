/*
 * Watches one text field of a date range picker and writes each parse result into the selector's
 * private proposed start or end through reflection. After every write it asks the selector to
 * re-check the whole proposal against both layouts and the validator. Parsing and error display
 * belong to the superclass; this class only routes its two callbacks.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * Sends each date edit to one field of the selector: endpoint 0 writes the proposed start, and any other
 * value writes the proposed end.
 */
public final class RangeEndpointListener extends DateFormatTextWatcher {
    public final int endpoint;
    public final RangeDateSelector selector;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final OnSelectionChangedListener validator;

    /**
     * textInputLayout is the field this watcher parses and passes to the superclass, while
     * startLayout and endLayout are both fields and are handed to the selector on each update.
     */
    public RangeEndpointListener(RangeDateSelector rangeDateSelector, String pattern, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, TextInputLayout startLayout, TextInputLayout endLayout, OnSelectionChangedListener validator, int endpoint) {
        super(pattern, dateFormat, textInputLayout, constraints);
        this.endpoint = endpoint;
        this.selector = rangeDateSelector;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.validator = validator;
    }

    @Override
    public final void onInvalidDate() {
        switch (endpoint) {
            case 0:
                // Sets this endpoint to null so an earlier valid date does not stay in the
                // proposal after the text becomes invalid.
                MemberAccess.set(selector, RangeDateSelector.class, "proposedTextStart", null);
                break;
            default:
                MemberAccess.set(selector, RangeDateSelector.class, "proposedTextEnd", null);
                break;
        }
        // Runs after every edit, valid or not, so the selector re-evaluates the pair each time.
        MemberAccess.call(selector, RangeDateSelector.class, "updateIfValidTextProposal", new Class[]{TextInputLayout.class, TextInputLayout.class, OnSelectionChangedListener.class}, startLayout, endLayout, validator);
    }

    @Override
    public final void onValidDate(Long date) {
        switch (endpoint) {
            case 0:
                MemberAccess.set(selector, RangeDateSelector.class, "proposedTextStart", date);
                break;
            default:
                MemberAccess.set(selector, RangeDateSelector.class, "proposedTextEnd", date);
                break;
        }
        // Same re-check as for invalid input, now with the new date in place.
        MemberAccess.call(selector, RangeDateSelector.class, "updateIfValidTextProposal", new Class[]{TextInputLayout.class, TextInputLayout.class, OnSelectionChangedListener.class}, startLayout, endLayout, validator);
    }
}
