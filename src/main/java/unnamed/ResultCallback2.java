package unnamed;

import java.util.List;

public interface ResultCallback2 {

    /**
     * Receives the places, whether they are the offline list, and the message to show.
     */
    void onResult(List results, boolean isOffline, String message);
}
