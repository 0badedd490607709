/*
 * Mutable holder for three values; the third must be Serializable.
 */
package unnamed;

import java.io.Serializable;

public final class Triple {
    public Object first;
    public Object second;
    public Serializable third;
}
