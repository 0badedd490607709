/*
 * Mutable pair holding an index and a flag that marks it valid.
 */
package unnamed;

public final class CacheEntry {
    public int index;
    public boolean valid;
}
