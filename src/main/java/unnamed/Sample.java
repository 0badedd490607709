/*
 * One sensor reading: a timestamp plus a six-slot float array that each instance allocates for
 * itself.
 */
package unnamed;

/**
 * 传感器的一次采样：时间戳与最多六个数值（SampleWindow 按时间加权求平均）。
 */
public final class Sample {
    public long timestamp;
    public final float[] values = new float[6];
}
