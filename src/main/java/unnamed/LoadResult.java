/*
 * Carries a volatile cancel flag that other threads can see, plus a success flag.
 */
package unnamed;

/**
 * 离线包下载/解压的结果状态；cancelled 置位后解压循环停止。也是 ConfigLoader.fetch（定时拉取广告开关）的结果。
 */
public final class LoadResult {
    public volatile boolean cancelled;
    /**
     * 本次加载是否成功。
     */
    public boolean success;
}
