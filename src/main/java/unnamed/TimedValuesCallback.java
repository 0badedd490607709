/*
 * Single-method interface, so it can be implemented with a lambda taking a long timestamp and a
 * float array.
 */
package unnamed;

/**
 * 接收带时间戳的一组数值。
 */
public interface TimedValuesCallback {

    void onTimedValues(long timestamp, float[] values);
}
