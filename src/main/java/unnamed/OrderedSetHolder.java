/*
 * Holds a set that keeps insertion order and ignores duplicate items.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class OrderedSetHolder {
    public final LinkedHashSet items = new LinkedHashSet();
}
