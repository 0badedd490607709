/*
 * Holds the shared key set and its fixed capacity of 256.
 */
package unnamed;

import java.util.LinkedHashSet;

/**
 * 最近上报过的收益去重 key，按加入顺序保存；满了以后先丢最早的。各上传器共用一份，读写时对本对象加锁。
 */
public final class InternalBridgeFactory {
    public final int kind;
    /**
     * Insertion order makes the oldest key the first one iterated, so it is the one dropped when
     * full.
     */
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();
    public final int capacity = 256;

    public InternalBridgeFactory(int kind) {
        this.kind = kind;
    }
}
