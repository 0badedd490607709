/*
 * A copy-on-write observer list lets observers be iterated while others are added or removed.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 观察者登记表中一个键的条目：observers 为该键的观察者列表，bound 为当前绑定（每键至多一个）的观察者。
 */
public final class ObserverEntry {
    public final List observers = new CopyOnWriteArrayList();
    public Object bound;
}
