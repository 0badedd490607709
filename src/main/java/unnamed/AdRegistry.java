/*
 * Holds one static map that every caller in the process shares.
 */
package unnamed;

import java.util.HashMap;

public abstract class AdRegistry {
    public static final HashMap cache = new HashMap();
}
