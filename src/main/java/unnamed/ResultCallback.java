/*
 * Callback that receives two result lists together in one onResult call.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList firstResults, ArrayList secondResults);
}
