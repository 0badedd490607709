/*
 * Growable array of object slots backed by an AtomicReferenceArray. Reads past the end return null
 * instead of throwing. Writes past the end copy every slot into a larger array and then publish it
 * through a volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotArray {
    /**
     * Replaced whole on growth; volatile so readers see the new array once it is assigned.
     */
    private volatile AtomicReferenceArray<Object> slots;

    public SlotArray(int capacity) {
        this.slots = new AtomicReferenceArray<>(capacity);
    }

    public final int size() {
        return this.slots.length();
    }

    public final Object get(int index) {
        // Reads one snapshot of the field so the bounds check and the read use the same array.
        AtomicReferenceArray<Object> array = this.slots;
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    public final void put(int index, SlotItem value) {
        AtomicReferenceArray<Object> array = this.slots;
        int oldLength = array.length();
        if (index < oldLength) {
            array.set(index, value);
            return;
        }
        // Grows to the larger of index + 1 and twice the old length: length 4 and index 5 give 8,
        // index 20 gives 21, and length 0 gives index + 1.
        int newLength = index + 1;
        int doubled = oldLength * 2;
        if (newLength < doubled) {
            newLength = doubled;
        }
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newLength);
        for (int i = 0; i < oldLength; i++) {
            newArray.set(i, array.get(i));
        }
        newArray.set(index, value);
        this.slots = newArray;
    }
}
