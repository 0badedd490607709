/*
 * In-memory queue of PendingRevenue, keyed by item.key in insertion order, behind
 * SelectionListener callbacks. Every operation calls load first and calls save after a change.
 * Both are no-ops here, and a subclass can override them to persist. All public methods share the
 * instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 待上传收益记录的内存队列，按 key 保存，先加入的先上传。没有文件目录时直接使用；
 * 文件队列在此之上把每次改动写回文件。
 */
public class MemoryPendingStore implements SelectionListener {
    protected final LinkedHashMap<String, PendingRevenue> items = new LinkedHashMap<>();

    /** 读取已保存的记录；内存队列没有可读的内容 */
    protected void load() {
    }

    /** 保存当前记录；内存队列无需保存 */
    protected void save() {
    }

    /**
     * 当前全部待传记录的副本
     */
    @Override
    public synchronized ArrayList getItems() {
        load();
        // Returns a copy, so callers can iterate it while the queue changes.
        return new ArrayList<>(items.values());
    }

    /**
     * 重试次数加一后记下新次数
     */
    @Override
    public synchronized void onItemChanged(PendingRevenue item, int retryCount) {
        load();
        // Updates both the stored record and the one passed in, because they may be different
        // objects that share a key.
        PendingRevenue stored = items.get(item.key);
        if (stored != null) {
            stored.retryCount = retryCount;
        }
        item.retryCount = retryCount;
        save();
    }

    /**
     * 上传成功，移出队列
     */
    @Override
    public synchronized void onItemClicked(PendingRevenue item) {
        remove(item);
    }

    /**
     * 新记录加入队列；同 key 的记录已在队列时保留原记录
     */
    @Override
    public synchronized void onItemDeleted(PendingRevenue item) {
        load();
        // Re-adding an existing key keeps the first record, so its retry count survives.
        if (!items.containsKey(item.key)) {
            items.put(item.key, item);
            save();
        }
    }

    /**
     * 重试次数用尽，丢弃
     */
    @Override
    public synchronized void onItemSelected(PendingRevenue item) {
        remove(item);
    }

    private void remove(PendingRevenue item) {
        load();
        // save runs only when a record was actually removed, so removing an unknown key writes
        // nothing.
        if (items.remove(item.key) != null) {
            save();
        }
    }
}
