/*
 * Process-wide flag; volatile makes each write by update visible to readers on other threads.
 */
package unnamed;

/**
 * 最近一次广告开关的结果，供不经过 SDK 状态的地方快速判断。
 */
public final class SwitchStateGate {
    public static volatile boolean enabled;

    public static void update(boolean value) {
        enabled = value;
    }
}
