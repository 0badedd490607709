/*
 * Keeps a read-only view of a list of SlotItem entries, an inclusive index range inside it, a
 * float and a total, and counts at construction the items in the range whose cutoff is exactly
 * zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemWindow {
    public final float startItem;

    public final List endItem;

    public final int lastItem;

    public final int endIndex;

    /**
     * Holds the zero-cutoff count and starts at 0.
     */
    public int firstItem;

    public final int total;


    public ItemWindow(float start, ArrayList list, int first, int last, int total) {
        this.startItem = start;
        // Wraps the list rather than copying it, so later changes to the caller's list show
        // through.
        this.endItem = Collections.unmodifiableList(list);
        this.lastItem = first;
        this.endIndex = last;
        // counts the items in [first, last] whose cutoff is zero
        int i = lastItem;
        // Example: range 1..3 with cutoffs 0, 0.5 and 0 gives a count of 2; an index past the
        // list's end throws.
        while (i <= endIndex) {
            SlotItem item = (SlotItem) list.get(i);
            if (item.cutoff == 0.0F) {
                firstItem = firstItem + 1;
            }

            i++;
        }
        this.total = total;
    }

    public final SlotItem firstInRange() {
        return (SlotItem) endItem.get(lastItem);
    }

    /**
     * Returns the list's first item, outside the range; an empty list throws
     * IndexOutOfBoundsException.
     */
    public final SlotItem first() {
        return (SlotItem) endItem.get(0);
    }

    public final SlotItem lastInRange() {
        return (SlotItem) endItem.get(endIndex);
    }

    public final SlotItem last() {
        return (SlotItem) StringFormatter.fromEnd(endItem, 1);
    }
}
