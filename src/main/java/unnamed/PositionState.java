/*
 * Mutable holder whose public position and index fields are returned by the PositionSource
 * getters.
 */
package unnamed;

public final class PositionState implements PositionSource {
    public long position;
    public int index;

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final long getPosition() {
        return position;
    }
}
