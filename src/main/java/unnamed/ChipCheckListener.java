/*
 * Relays a chip's checked-state change first to the group tracker held inside the chip's internal
 * listener and then to the chip's public listener, reading both private fields through
 * MemberAccess. The tracker is updated before the public listener is called.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.MaterialCheckable;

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
        Chip chip = this.chip;
        MaterialCheckable.OnCheckedChangeListener d = (MaterialCheckable.OnCheckedChangeListener) MemberAccess.get(chip, Chip.class, "onCheckedChangeListenerInternal");
        if (d != null)
        {
            // The cast needs an AdListenerAdapter that wraps a CheckableGroup, or it throws
            // ClassCastException.
            CheckableGroup tracker = (CheckableGroup) ((AdListenerAdapter) d).target;
            Class[] one = {MaterialCheckable.class};
            boolean notify;
            // Checking goes through checkInternal with the chip alone; unchecking goes through
            // uncheckInternal, which also receives the group's isSelectionRequired flag.
            if (isChecked)
            {
                notify = (Boolean) MemberAccess.call(tracker, CheckableGroup.class, "checkInternal", one, chip);
            }
            else
            {
                notify = (Boolean) MemberAccess.call(tracker, CheckableGroup.class, "uncheckInternal", new Class[]{MaterialCheckable.class, boolean.class}, chip, tracker.isSelectionRequired());
            }
            // onCheckedStateChanged runs only when the check or uncheck call returned true.
            if (notify)
            {
                MemberAccess.call(tracker, CheckableGroup.class, "onCheckedStateChanged", new Class[0]);
            }
        }
        // The public listener is called whatever the tracker outcome, and skipped only when it is
        // unset.
        CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) MemberAccess.get(chip, Chip.class, "onCheckedChangeListener");
        if (listener != null)
        {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
