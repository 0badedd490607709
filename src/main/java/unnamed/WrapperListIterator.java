package unnamed;

import java.util.ListIterator;

/**
 * Iterates over a BackedList (kind 1) or a BackedSubList (kind 0). lastReturned is -1 whenever
 * remove() or set() is not allowed.
 */
public final class WrapperListIterator implements ListIterator, IteratorMarker {
    public final MutableListBase owner;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;
    /**
     * Fixed by the constructor. Every method switches on it: 0 casts owner to BackedSubList, any
     * other value casts it to BackedList.
     */
    public final int kind;

    public WrapperListIterator(BackedList list, int index) {
        kind = 1;
        this.owner = list;
        this.cursor = index;
        this.lastReturned = -1;
        this.expectedModCount = BackedList.modCount(list);
    }

    public WrapperListIterator(BackedSubList subList, int index) {
        kind = 0;
        this.owner = subList;
        cursor = index;
        lastReturned = -1;
        expectedModCount = BackedSubList.modCount(subList);
    }

    /**
     * Used on the kind 0 path. It compares the root list's modCount, so a change made through the
     * root or through another view is detected.
     */
    public void checkListModification() {
        if (BackedList.modCount(((BackedSubList) this.owner).root) == this.expectedModCount) {
            return;
        }
        ErrorLogger.onConcurrentModification();
    }

    /**
     * Used on the kind 1 path. It compares the owning BackedList's own modCount.
     */
    public void checkSublistModification() {
        if (BackedList.modCount((BackedList) this.owner) == this.expectedModCount) {
            return;
        }
        ErrorLogger.onConcurrentModification();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.kind) {
            case 0:
                checkListModification();

                BackedSubList subList = (BackedSubList) this.owner;

                int i = this.cursor;
                // The cursor moves past the inserted element, so a later next() returns the
                // element that followed the insertion point.
                this.cursor = i + 1;
                subList.add(i, obj);

                // Clearing lastReturned makes remove() or set() right after add() fail until
                // next() or previous() is called again.
                this.lastReturned = -1;
                // This iterator made the change itself, so the expected count is refreshed to keep
                // its own later checks from firing.
                this.expectedModCount = BackedSubList.modCount((BackedSubList) this.owner);
                break;
            default:
                checkSublistModification();

                BackedList list = (BackedList) this.owner;

                int index = this.cursor;
                this.cursor = index + 1;
                list.add(index, obj);

                this.lastReturned = -1;
                this.expectedModCount = BackedList.modCount((BackedList) this.owner);
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.cursor < ((BackedSubList) this.owner).length;
            default:
                return this.cursor < ((BackedList) this.owner).length;
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                return this.cursor > 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        BackedSubList subList;
        switch (this.kind) {
            case 0:
                checkListModification();

                int i = this.cursor;
                subList = (BackedSubList) this.owner;
                // If onNoSuchElement returns normally, the caller gets null instead of an
                // exception.
                if (i >= subList.length) {
                    ErrorLogger.onNoSuchElement();
                    return null;
                }

                this.cursor = i + 1;
                this.lastReturned = i;

                // A sub list reads from the shared array at its offset. With offset 3 and i 0,
                // this reads backing[3].
                return subList.backing[subList.offset + i];
            default:
                checkSublistModification();

                int index = this.cursor;
                BackedList list = (BackedList) this.owner;
                if (index >= list.length) {
                    ErrorLogger.onNoSuchElement();
                    return null;
                }

                this.cursor = index + 1;
                this.lastReturned = index;

                return list.backing[index];
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                return this.cursor;
            default:
                return this.cursor;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        BackedSubList subList;
        switch (this.kind) {
            case 0:
                checkListModification();
                int i = this.cursor;
                if (i <= 0) {
                    ErrorLogger.onNoSuchElement();
                    return null;
                }

                int newCursor = i - 1;
                this.cursor = newCursor;
                // After previous(), cursor and lastReturned are equal, so remove() leaves the
                // cursor where it is.
                this.lastReturned = newCursor;
                subList = (BackedSubList) this.owner;

                return subList.backing[subList.offset + newCursor];
            default:
                checkSublistModification();

                int index = this.cursor;
                if (index <= 0) {
                    ErrorLogger.onNoSuchElement();
                    return null;
                }

                int newIndex = index - 1;
                this.cursor = newIndex;
                this.lastReturned = newIndex;

                return ((BackedList) this.owner).backing[newIndex];
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        int i;
        switch (this.kind) {
            case 0:
                i = this.cursor;
                // Returns -1 at the start of the list.
                return i - 1;
            default:
                i = this.cursor;
                return i - 1;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                BackedSubList subList = (BackedSubList) this.owner;

                checkListModification();

                int i = this.lastReturned;
                if (i != -1) {
                    subList.removeAt(i);
                    // After next() from index 2 the cursor is 3. Removing index 2 shifts later
                    // elements down, so the cursor goes back to 2.
                    this.cursor = this.lastReturned;
                    this.lastReturned = -1;
                    this.expectedModCount = BackedSubList.modCount(subList);
                } else {
                    CoroutineChecks.fail("Call next() or previous() before removing element from the iterator.");
                }
                break;
            default:
                BackedList list = (BackedList) this.owner;

                checkSublistModification();

                int index = this.lastReturned;
                if (index != -1) {
                    list.removeAt(index);
                    this.cursor = this.lastReturned;
                    this.lastReturned = -1;
                    this.expectedModCount = BackedList.modCount(list);
                } else {
                    CoroutineChecks.fail("Call next() or previous() before removing element from the iterator.");
                }
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.kind) {
            case 0:
                checkListModification();

                int i = this.lastReturned;
                if (i != -1) {
                    ((BackedSubList) this.owner).set(i, obj);
                } else {
                    CoroutineChecks.fail("Call next() or previous() before replacing element from the iterator.");
                }
                break;
            default:
                checkSublistModification();

                int index = this.lastReturned;
                if (index != -1) {
                    ((BackedList) this.owner).set(index, obj);
                } else {
                    CoroutineChecks.fail("Call next() or previous() before replacing element from the iterator.");
                }
        }
    }
}
