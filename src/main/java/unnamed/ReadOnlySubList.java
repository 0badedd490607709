/*
 * Read-only view of a range of another ReadOnlyList. Only the start offset and the length are
 * stored, so every read sees the backing list's current elements.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * ReadOnlyList 的只读视图 [fromIndex, toIndex)（Kotlin AbstractList 私有的 SubList 在本包中的对应），
 * 读取直接落到原列表。
 */
public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public ReadOnlySubList(ReadOnlyList list, int fromIndex, int toIndex) {
        // fromIndex must not exceed toIndex, and both must lie within 0..size of the backing list.
        ReadOnlyList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, list.size());
        this.list = list;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        ReadOnlyList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        // A view index is shifted by the offset: with fromIndex 2, get(0) reads list.get(2).
        return list.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return size;
    }
}
