/*
 * Lets a ChildNode be walked with for-each; each iterator() call starts a fresh ChildIterator from
 * the same root.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChildIterable implements Iterable, KMappedMarker{
    public final ChildNode root;
    public ChildIterable(ChildNode root) {
        this.root = root;
    }
    @Override
    public final Iterator iterator() {
        return new ChildIterator(this.root);
    }
}
