/*
 * Two-way read-only iterator over a ReadOnlyList that starts at a given position. Forward movement
 * and the index field come from MultiModeIterator, and this class adds the backward half. The
 * index sits between elements, so nextIndex is index and previousIndex is index minus one.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * ReadOnlyList 的双向只读迭代器（Kotlin AbstractList 私有的 ListIteratorImpl 在本包中的对应），
 * 从给定位置开始；add 与 set 不受支持。
 */
public final class ReadOnlyListIterator extends MultiModeIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(list);
        // The start may equal size, which places the iterator after the last element, but it may
        // not be negative or larger than size.
        ReadOnlyList.Companion.checkPositionIndex$kotlin_stdlib(index, list.size());
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The index is decremented first, so from index 3 previous returns element 2 and leaves
        // index at 2.
        return list.get(--index);
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
