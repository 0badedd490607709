/*
 * A single process-wide instance, created eagerly and reached through getInstance. Each field is
 * volatile, so a value written by a configuration update is visible on other threads. Related
 * fields are not updated together atomically, so a reader may see some new values mixed with some
 * old ones.
 */
package unnamed;

/**
 * 检索参数的上限与开关（途经区域、货车、分页、骑行、步行、途经点、关键字长度），由下发配置写入。
 */
public final class SearchOptions {
    /**
     * Eager creation means getInstance needs no lock and never returns null.
     */
    private static final SearchOptions INSTANCE = new SearchOptions();

    public volatile boolean passAreaAble = true;
    public volatile int passAreaMaxCount = 100;
    public volatile int passAreaMaxArea = 100000000;
    public volatile int passAreaPointCount = 16;
    public volatile boolean truckAble = true;
    public volatile int truckMaxLength = 5000;
    public volatile boolean poiPageAble = true;
    public volatile int poiPageMaxNum = 100;
    public volatile int poiPageMaxSize = 25;
    public volatile boolean keyWordLenAble = true;
    public volatile int keyWordLenMaxNum = 100;
    public volatile boolean rideAble = true;
    public volatile int rideMaxLength = 1200;
    public volatile boolean walkAble = true;
    public volatile int walkMaxLength = 100;
    public volatile boolean passPointAble = true;
    public volatile int passPointMaxCount = 6;

    public static SearchOptions getInstance() {
        return INSTANCE;
    }
}
