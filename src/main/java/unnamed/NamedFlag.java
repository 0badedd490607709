/*
 * Immutable pairing of a text label with a selected flag, both set once in the constructor.
 */
package unnamed;

public final class NamedFlag {
    public final boolean selected;
    public final String label;
    public NamedFlag(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
