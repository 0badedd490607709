/*
 * Callback that receives a list result together with a string.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void onListResult(List list, String str);
}
