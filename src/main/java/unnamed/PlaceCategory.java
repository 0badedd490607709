/*
 * Fixed place categories, each carrying a lowercase string label.
 */
package unnamed;

public enum PlaceCategory {
    HOTEL("hotel"),
    FOOD("food"),
    SCENIC("scenic");
    
    public final String label;

    PlaceCategory(String label) {
        this.label = label;
    }
}
