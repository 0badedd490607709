/*
 * A single shared instance holding a raw ConcurrentHashMap from name to SearchApi, so registration
 * may come from several threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名称登记的检索服务表（regeo、geo、placeText、placeAround）。
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public final ConcurrentHashMap services = new ConcurrentHashMap();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public final void register(String name, SearchApi api) {
        // A second registration under the same name replaces the first; a null name or api throws
        // NullPointerException, as ConcurrentHashMap does.
        services.put(name, api);
    }
}
