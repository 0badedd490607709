/*
 * Immutable point: two double coordinates and a text label, fixed at construction.
 */
package unnamed;

public final class LabeledPoint {

    public final double x, y;
    public final String label;

    public LabeledPoint(double x, double y, String label) {
        this.label = label;
        this.x = x;
        this.y = y;
    }
}
