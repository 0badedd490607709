/*
 * Walks a list, an array or a dropped sequence with one position field whose meaning depends on
 * kind. For kinds 0 and 1 it is the next index; for kind 2 it is the count still to skip. Kind 2
 * skips lazily, so the first hasNext or next call discards the leading elements and later calls
 * skip nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.DropSequence;
import kotlin.sequences.Sequence;

/**
 * Read-only iterator over one of three sources, fixed by the constructor. Kind 0 indexes a
 * ReadOnlyList, kind 1 an array, kind 2 a DropSequence's base. remove always throws.
 */
public class MultiModeIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Object source;
    public int index;

    public MultiModeIterator(ReadOnlyList list) {
        kind = 0;
        this.source = list;
    }

    public MultiModeIterator(Object[] array) {
        kind = 1;
        this.source = array;
    }

    public MultiModeIterator(DropSequence sequence) {
        kind = 2;
        // The drop's base sequence and count are read through MemberAccess; only an iterator over
        // the base is kept.
        this.source = ((Sequence) MemberAccess.get(sequence, DropSequence.class, "sequence")).iterator();
        index = MemberAccess.getInt(sequence, DropSequence.class, "count");
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // The size is read on every call, so the list is checked as it is at that moment.
                return index < ((ReadOnlyList) source).size();
            case 1:
                return index < ((Object[]) source).length;
            default: {
                Iterator iterator = (Iterator) source;
                // Example: count 2 over a, b, c. The first call discards a and b, leaves index 0
                // and reports c as available.
                while (index > 0 && iterator.hasNext()) {
                    iterator.next();
                    --index;
                }
                return iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (hasNext()) {
                    return ((ReadOnlyList) source).get(index++);
                }
                // Past the end there is no element.
                throw new NoSuchElementException();
            case 1:
                try {
                    Object[] array = (Object[]) source;
                    // The index advances before the read; an out-of-range read rolls it back, so a
                    // repeated call fails the same way.
                    int n = index++;
                    return array[n];
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    --index;
                    throw new NoSuchElementException(arrayIndexOutOfBoundsException.getMessage());
                }
            default:
                break;
        }
        Iterator iterator = (Iterator) source;
        while (index > 0 && iterator.hasNext()) {
            iterator.next();
            --index;
        }
        // Past the end, the base iterator's own next throws NoSuchElementException.
        return iterator.next();
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
