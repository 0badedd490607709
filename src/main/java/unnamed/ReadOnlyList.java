/*
 * Base for read-only lists: every mutator throws UnsupportedOperationException, while equality,
 * hashing and index searches are built on size, iterator and listIterator, which hand this list to
 * their iterator classes to read elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends AbstractCollection implements List {
    private static final int maxArraySize = 2147483639;
    public static final AbstractList.Companion Companion = AbstractList.Companion;

    @Override
    public void add(int index, Object element) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any List, not only read-only ones, with the same size and pairwise equal
        // elements in order; Intrinsics.areEqual treats two nulls as equal.
        if (other == this) return true;
        if (!(other instanceof List)) return false;

        Collection elements = (Collection) other;
        if (size() != elements.size()) return false;
        Iterator otherIterator = elements.iterator();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (!Intrinsics.areEqual(iterator.next(), otherIterator.next())) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Iterator iterator = iterator();
        // Same formula as the java.util.List contract, so equal lists hash alike: for [1, 2] it is
        // (1*31+1)*31+2 = 994.
        int hash = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash = hash * 31 + (element != null ? element.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iterator = iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Returns the first matching position, or -1 when nothing matches.
            if (Intrinsics.areEqual(iterator.next(), element)) return index;
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new MultiModeIterator(this);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts past the end and walks backward; after previous(), nextIndex() is that element's
        // index, so for [a, b, a] searching a gives 2.
        ListIterator iterator = listIterator(size());
        while (iterator.hasPrevious()) {
            if (Intrinsics.areEqual(iterator.previous(), element)) return iterator.nextIndex();
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public Object remove(int index) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public Object set(int index, Object element) {
        String message = "Operation is not supported for read-only collection";
        throw new UnsupportedOperationException(message);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Returns a view over the range of this list.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
