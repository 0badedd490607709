package unnamed;

final public class ParseState {
    public static boolean loaded;
    public static boolean ready;
    public static boolean initialized;
    public int state;
    public boolean enabled;

    /**
     * Starts at state 0 with enabled true.
     */
    public ParseState() {
        this.state = 0;
        this.enabled = true;
    }

    // Leaves every field at its default value.
    public ParseState(int i) {
    }
}
