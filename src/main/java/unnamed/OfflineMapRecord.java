/*
 * Plain data holder implementing MapItem, with public mutable fields and no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class OfflineMapRecord implements MapItem {
    public HashMap params;
    public String name;
    public int status;
    public float progress;
    public float size;
    public boolean enabled;
}
