package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements Element {
    private final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public Key getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // A single element, so the operation is applied exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return AdUtils.isSameKey(getKey(), key) ? this : null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // Removing its own key leaves the empty context. Any other key leaves this element
        // unchanged.
        return AdUtils.isSameKey(getKey(), key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SensorPermissions.combine(this, context);
    }
}
