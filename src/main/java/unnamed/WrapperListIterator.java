/*
 * ListIterator over a Kotlin ListBuilder or one of its sublists. It reads the list's private
 * length, backing, offset, root and modCount fields through MemberAccess instead of public
 * methods. cursor is the index of the next element, and expectedModCount is a modCount snapshot
 * checked on every next, previous, add, remove and set. add and remove change the list through its
 * own methods and then refresh the snapshot, so the iterator's own insertions and removals are not
 * reported as outside changes.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.collections.AbstractMutableList;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterates over a ListBuilder (kind 1) or a ListBuilder.BuilderSubList (kind 0). lastReturned is -1 whenever
 * remove() or set() is not allowed.
 */
public final class WrapperListIterator implements ListIterator, KMappedMarker {
    public final AbstractMutableList owner;
    /**
     * Index of the element next() would return, in the owner's own coordinates (sublist-relative
     * for kind 0). previous() returns the element at cursor - 1.
     */
    public int cursor;
    public int lastReturned;
    /**
     * Snapshot taken at construction and refreshed after each add or remove made through this
     * iterator.
     */
    public int expectedModCount;
    /**
     * Fixed by the constructor. Every method switches on it: 0 casts owner to ListBuilder.BuilderSubList, any
     * other value casts it to ListBuilder.
     */
    public final int kind;

    /**
     * index becomes the starting cursor, so index 2 makes the first next() return element 2. No
     * range check is made here.
     */
    public WrapperListIterator(ListBuilder owner, int index) {
        kind = 1;
        this.owner = owner;
        this.cursor = index;
        this.lastReturned = -1;
        // modCount is read reflectively from the field declared on java.util.AbstractList.
        this.expectedModCount = MemberAccess.getInt(owner, java.util.AbstractList.class, "modCount");
    }

    public WrapperListIterator(ListBuilder.BuilderSubList subList, int index) {
        kind = 0;
        this.owner = subList;
        cursor = index;
        lastReturned = -1;
        expectedModCount = MemberAccess.getInt(subList, java.util.AbstractList.class, "modCount");
    }

    /**
     * Used on the kind 0 path. It follows the sublist's root field to the root ListBuilder and
     * compares that list's modCount with the snapshot, handing off to
     * ErrorLogger.throwConcurrentModification on a mismatch.
     */
    public void checkListModification() {
        if (MemberAccess.getInt(MemberAccess.get(this.owner, ListBuilder.BuilderSubList.class, "root"), java.util.AbstractList.class, "modCount") == this.expectedModCount) {
            return;
        }
        ErrorLogger.throwConcurrentModification();
    }

    /**
     * Used on the kind 1 path. It compares the owning ListBuilder's own modCount.
     */
    public void checkSublistModification() {
        if (MemberAccess.getInt((ListBuilder) this.owner, java.util.AbstractList.class, "modCount") == this.expectedModCount) {
            return;
        }
        ErrorLogger.throwConcurrentModification();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.kind) {
            case 0:
                checkListModification();

                ListBuilder.BuilderSubList subList = (ListBuilder.BuilderSubList) this.owner;

                // Inserts at the cursor and moves the cursor past the new element, so a following
                // next() returns the element that used to sit at the cursor. For example, cursor 1
                // inserts at 1 and becomes 2.
                int i = this.cursor;
                this.cursor = i + 1;
                subList.add(i, obj);

                // After add, remove and set are refused until next() or previous() runs again. The
                // snapshot is refreshed so this insertion is not treated as an outside change.
                this.lastReturned = -1;
                this.expectedModCount = MemberAccess.getInt((ListBuilder.BuilderSubList) this.owner, java.util.AbstractList.class, "modCount");
                break;
            default:
                checkSublistModification();

                ListBuilder list = (ListBuilder) this.owner;

                int index = this.cursor;
                this.cursor = index + 1;
                list.add(index, obj);

                this.lastReturned = -1;
                this.expectedModCount = MemberAccess.getInt((ListBuilder) this.owner, java.util.AbstractList.class, "modCount");
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // The sublist's own length bounds iteration, not the size of the shared backing
                // array.
                return this.cursor < MemberAccess.getInt(this.owner, ListBuilder.BuilderSubList.class, "length");
            default:
                return this.cursor < MemberAccess.getInt(this.owner, ListBuilder.class, "length");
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
        ListBuilder.BuilderSubList subList;
        switch (this.kind) {
            case 0:
                checkListModification();

                int i = this.cursor;
                subList = (ListBuilder.BuilderSubList) this.owner;
                // At or past the end, ErrorLogger.throwNoSuchElement is called. The return null is
                // reached only if that call returns.
                if (i >= MemberAccess.getInt(subList, ListBuilder.BuilderSubList.class, "length")) {
                    ErrorLogger.throwNoSuchElement();
                    return null;
                }

                this.cursor = i + 1;
                this.lastReturned = i;

                // A sublist is a window on the shared backing array, so its element i sits at
                // offset + i. For example, offset 3 and cursor 1 read backing[4].
                return ((Object[]) MemberAccess.get(subList, ListBuilder.BuilderSubList.class, "backing"))[MemberAccess.getInt(subList, ListBuilder.BuilderSubList.class, "offset") + i];
            default:
                checkSublistModification();

                int index = this.cursor;
                ListBuilder list = (ListBuilder) this.owner;
                if (index >= MemberAccess.getInt(list, ListBuilder.class, "length")) {
                    ErrorLogger.throwNoSuchElement();
                    return null;
                }

                this.cursor = index + 1;
                this.lastReturned = index;

                // The root list is indexed directly by cursor, with no offset added.
                return ((Object[]) MemberAccess.get(list, ListBuilder.class, "backing"))[index];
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
        ListBuilder.BuilderSubList subList;
        switch (this.kind) {
            case 0:
                checkListModification();
                int i = this.cursor;
                if (i <= 0) {
                    ErrorLogger.throwNoSuchElement();
                    return null;
                }

                // previous() steps back first and then returns the element at the new cursor, so
                // next() followed by previous() returns the same element. For example, cursor 3
                // becomes 2 and element 2 is returned.
                int newCursor = i - 1;
                this.cursor = newCursor;
                this.lastReturned = newCursor;
                subList = (ListBuilder.BuilderSubList) this.owner;

                return ((Object[]) MemberAccess.get(subList, ListBuilder.BuilderSubList.class, "backing"))[MemberAccess.getInt(subList, ListBuilder.BuilderSubList.class, "offset") + newCursor];
            default:
                checkSublistModification();

                int index = this.cursor;
                if (index <= 0) {
                    ErrorLogger.throwNoSuchElement();
                    return null;
                }

                int newIndex = index - 1;
                this.cursor = newIndex;
                this.lastReturned = newIndex;

                return ((Object[]) MemberAccess.get(this.owner, ListBuilder.class, "backing"))[newIndex];
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        int i;
        switch (this.kind) {
            case 0:
                i = this.cursor;
                // Gives -1 at the start of the list, as the ListIterator contract requires.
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
                ListBuilder.BuilderSubList subList = (ListBuilder.BuilderSubList) this.owner;

                checkListModification();

                // After next() the cursor is lastReturned + 1, and after previous() it equals
                // lastReturned, so moving the cursor to lastReturned is right for both. For
                // example, next() at 2 leaves cursor 3, then remove drops element 2 and the cursor
                // becomes 2.
                int i = this.lastReturned;
                if (i != -1) {
                    subList.removeAt(i);
                    this.cursor = this.lastReturned;
                    // Resetting lastReturned refuses a second remove or a set until the iterator
                    // moves again.
                    this.lastReturned = -1;
                    this.expectedModCount = MemberAccess.getInt(subList, java.util.AbstractList.class, "modCount");
                } else {
                    throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
                }
                break;
            default:
                ListBuilder list = (ListBuilder) this.owner;

                checkSublistModification();

                int index = this.lastReturned;
                if (index != -1) {
                    list.removeAt(index);
                    this.cursor = this.lastReturned;
                    this.lastReturned = -1;
                    this.expectedModCount = MemberAccess.getInt(list, java.util.AbstractList.class, "modCount");
                } else {
                    throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
                }
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.kind) {
            case 0:
                checkListModification();

                // set replaces the element in place, so cursor and lastReturned are unchanged and
                // set may be repeated. The modCount snapshot is not refreshed here.
                int i = this.lastReturned;
                if (i != -1) {
                    ((ListBuilder.BuilderSubList) this.owner).set(i, obj);
                } else {
                    throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
                }
                break;
            default:
                checkSublistModification();

                int index = this.lastReturned;
                if (index != -1) {
                    ((ListBuilder) this.owner).set(index, obj);
                } else {
                    throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
                }
        }
    }
}
