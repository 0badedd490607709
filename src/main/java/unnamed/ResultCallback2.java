package unnamed;

import java.util.List;

public interface ResultCallback2 {

    /**
     * Receives the result list, a cache flag and a debug string.
     */
    void onResult(List results, boolean fromCache, String debugInfoItemList);
}
