/*
 * Holds one raw-typed HashMap, shared process-wide through a static final field.
 */
package unnamed;

import java.util.HashMap;

public abstract class KeyValueRegistry {
    public static final HashMap REGISTRY = new HashMap();
}
