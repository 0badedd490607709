/*
 * Bundles a long sample array with its mean and variance as given by the caller; the array is
 * stored without copying.
 */
package unnamed;

public final class SampleStats {
    public final long[] samples;
    public final double mean;
    public final double variance;

    public SampleStats(long[] samples, double mean, double variance) {
        this.samples = samples;
        this.mean = mean;
        this.variance = variance;
    }
}
