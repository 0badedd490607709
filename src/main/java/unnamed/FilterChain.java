package unnamed;

/**
 * Filters linked toward a parent. A filter accepts only when every ancestor accepts, checked from
 * the root down.
 */
public abstract class FilterChain {
    public FilterChain parent;

    public FilterChain(FilterChain parent) {
        this.parent = parent;
    }

    public FilterChain() {
    }

    /**
     * Smallest count reported along the chain, or Integer.MAX_VALUE without a parent.
     */
    public int getCount() {
        int parentCount = parent != null ? parent.getCount() : Integer.MAX_VALUE;
        return Math.min(Integer.MAX_VALUE, parentCount);
    }

    /**
     * Passes the reset on to the parent chain.
     */
    public void reset() {
        if (parent != null) {
            parent.reset();
        }
    }

    /**
     * Passes the new position on to the parent chain.
     */
    public void advance(int newPosition) {
        if (parent != null) {
            parent.advance(newPosition);
        }
    }

    /**
     * Checks whether the parent chain and this filter both accept.
     *
     * @return true if the item should be accepted.
     */
    public final boolean accepts() {
        boolean parentAccepts = true;
        if (parent != null) {
            parentAccepts = parent.accepts();
        }
        // acceptsSelf is never called once an ancestor rejects.
        if (!parentAccepts) {
            return false;
        }
        return acceptsSelf();
    }

    /**
     * Checks whether this filter itself accepts.
     * The calling {@link #accepts()} already has the parent chain check.
     *
     * @return true if the item should be accepted.
     */
    public abstract boolean acceptsSelf();
}
