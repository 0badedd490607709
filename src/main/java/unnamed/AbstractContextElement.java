/*
 * Acts as a coroutine context holding a single element, identified by the key given at
 * construction. Lookup, removal and folding each compare against that key, and combining contexts
 * uses the interface's default plus.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element is folded by applying the operation once.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        // Intrinsics.areEqual compares keys with equals, and a null key matches only a null key.
        return Intrinsics.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing its own key leaves the empty context, while any other key returns this element
        // unchanged.
        return Intrinsics.areEqual(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
