/*
 * Enumerates ad failure kinds, each paired with a fixed integer code held in a final field.
 */
package unnamed;

public enum AdErrorType {
    LOW_PRICE(1),

    TIME_OUT(2),

    NO_AD(3),

    AD_DATA_ERROR(4),

    OTHER(10001);

    public final int code;

    private AdErrorType(int code) {
        this.code = code;
    }
}
