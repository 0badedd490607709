/*
 * Callback that receives a SearchResult as either a success or a failure.
 */
package unnamed;

public interface ResultCallback3 {
    void onSuccess(final SearchResult result);

    void onFailure(final SearchResult result);
}
