/*
 * Plain holder for a titled, described group with entry and tag lists.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemGroup {
    public String description;
    public String title;
    public ArrayList entries;
    public ArrayList tags;
}
