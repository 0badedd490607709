/*
 * Sequence wrapper that hands out the wrapped sequence's iterator one time only; every later
 * iterator call throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * 只能遍历一次的序列，重复遍历时交由 CoroutineChecks.failConsumed 报告。
 * 基于 AtomicReference 实现线程安全的一次性访问。
 */
public final class OnceSequence implements Sequence
{
    public final AtomicReference sequence;

    public OnceSequence(Sequence sequence)
    {
        this.sequence = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator()
    {
        // getAndSet swaps in null atomically, so among concurrent callers exactly one receives the
        // sequence.
        Object seq = sequence.getAndSet(null);
        if (seq != null)
        {
            Sequence sequence = (Sequence) seq;
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
