/*
 * Holds one mutable, raw list of ids. Because it is Cloneable, Object.clone works, but it copies
 * the list reference and not the list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 批量查询地点详情的参数：地点编号列表。
 */
public final class BatchRequestParam implements Cloneable {
    public ArrayList poiIds;
}
