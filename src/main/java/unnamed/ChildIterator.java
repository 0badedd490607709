/*
 * Walks the sibling chain that starts at root.firstChild. A null root or a root with no children
 * gives an empty iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 依次返回 root 的各个直接子节点（从 firstChild 沿 nextSibling）。
 */
public final class ChildIterator implements Iterator<ChildNode> {
    public ChildNode next;

    public ChildIterator(ChildNode root) {
        this.next = root != null ? root.firstChild : null;
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public ChildNode next() {
        // Returns the current node and moves to its nextSibling. Past the end it throws
        // NoSuchElementException; remove is the Iterator default, which throws.
        ChildNode node = this.next;
        if (node == null) {
            throw new NoSuchElementException();
        }
        this.next = node.nextSibling;
        return node;
    }
}
