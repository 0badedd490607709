/*
 * Abstract Runnable base holding a delay in milliseconds and an ArmorRewardTask callback for
 * subclasses.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable {
    public ArmorRewardTask callback;
    public long delayMillis;

    public DelayedTask2(long delayMillis, ArmorRewardTask callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
