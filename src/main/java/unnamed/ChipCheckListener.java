package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Chip 的 {@link android.widget.CompoundButton.OnCheckedChangeListener}。
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Chip chip;

    public ChipCheckListener(Chip chip)
    {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The tracker runs first and is notified only when canCheck or canUncheck allows it; the
        // forwarded listener is then called either way.
        Chip chip = this.chip;
        AdRequestSink d = chip.f;
        if (d != null)
        {
            // The cast needs an AdListenerAdapter that wraps a CheckedStateTracker, or it throws
            // ClassCastException.
            CheckedStateTracker tracker = (CheckedStateTracker) ((AdListenerAdapter) d).target;
            boolean notify;
            if (isChecked)
            {
                notify = tracker.canCheck(chip);
            }
            else
            {
                notify = tracker.canUncheck(chip, tracker.selection);
            }
            if (notify)
            {
                tracker.notifyChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener listener = chip.e;
        if (listener != null)
        {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
