/*
 * Cache modes, each with an integer code. valueOf maps 2 to WEAK, 3 to NETWORK and every other
 * code, such as 0 or 7, to STRONG.
 */
package unnamed;

public enum CacheMode {
    STRONG(1),
    WEAK(2),
    NETWORK(3);

    public final int value;

    private CacheMode(int value) {
        this.value = value;
    }

    public static CacheMode valueOf(int value) {
        if (value != 2) {
            if (value != 3) {
                return STRONG;
            }
            return NETWORK;
        }
        return WEAK;
    }

    public final int getValue() {
        return value;
    }
}
