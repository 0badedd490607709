/*
 * Holds a fixed name, a replaceable label and an atomic integer counter seeded with the
 * constructor's initial value, so counter updates need no external locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedCounter {
    public final AtomicInteger counter;
    public String label;
    public final String name;

    public NamedCounter(String name, String label, int initialValue) {
        this.name = name;
        this.label = label;
        this.counter = new AtomicInteger(initialValue);
    }
}
