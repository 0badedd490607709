/*
 * Keeps a static list of permission names seen so far. Names come from each item's q() and are
 * compared with ErrorReporter.sameName. Every item scans the whole list, so adding n items to m
 * stored names costs about n×m comparisons.
 */
package unnamed;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

public abstract class PermissionUtils {
    public static final ArrayList seenNames = new ArrayList();

    /**
     * Merges unique names into seenNames
     */
    public static void addUniqueNames(ArrayList items) {
        if (!items.isEmpty()) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                Object item = items.get(i);
                String name = ((IPermission)item).q();

                ArrayList seen = seenNames;
                boolean exists = false;
                if (!seen.isEmpty()) {
                    int seenSize = seen.size();
                    for (int j = 0; j < seenSize; j++) {
                        Object existing = seen.get(j);
                        // The first equal name stops the scan.
                        if (ErrorReporter.sameName(name, (String)existing)) {
                            exists = true;
                            break;
                        }
                    }
                }

                if (!exists) {
                    // Names added earlier in the same call are already in the list, so duplicates
                    // inside items are skipped too.
                    seen.add(name);
                }
            }
        }
    }
}
