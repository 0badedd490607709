/*
 * Serializable mutable holder for one object; its toString gives the value's string form, or
 * "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
