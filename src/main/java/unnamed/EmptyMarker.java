/*
 * Serializable class with one shared instance held in EMPTY.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyMarker implements Serializable {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
