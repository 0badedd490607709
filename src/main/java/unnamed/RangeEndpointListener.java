package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * Sends each date edit to one field of the selector: endpoint 0 writes d, and any other value
 * writes e.
 */
public final class RangeEndpointListener extends com.google.android.material.datepicker.g {
    public final int endpoint;
    public final RangeDateSelector selector;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final LocationListener validator;

    public RangeEndpointListener(RangeDateSelector rangeDateSelector, String pattern, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, TextInputLayout startLayout, TextInputLayout endLayout, LocationListener validator, int endpoint) {
        super(pattern, dateFormat, textInputLayout, constraints);
        this.endpoint = endpoint;
        this.selector = rangeDateSelector;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.validator = validator;
    }

    @Override
    public final void a() {
        switch (endpoint) {
            case 0:
                selector.d = null;
                break;
            default:
                selector.e = null;
                break;
        }
        // Runs after every change, null or not, so both layouts reflect the updated pair.
        RangeDateSelector.a(selector, startLayout, endLayout, validator);
    }

    @Override
    public final void b(Long date) {
        switch (endpoint) {
            case 0:
                selector.d = date;
                break;
            default:
                selector.e = date;
                break;
        }
        RangeDateSelector.a(selector, startLayout, endLayout, validator);
    }
}
