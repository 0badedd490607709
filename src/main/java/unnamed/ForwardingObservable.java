/*
 * Observable whose subscribe step depends on kind. Kinds 0 and 1 subscribe to an upstream
 * Observable wrapped in SafeObserver2 or SafeObserver. Any other kind runs a Retrofit Call
 * asynchronously through a ForwardingObserver. Each subscription works on a clone of the Call, so
 * the same source Call can be subscribed more than once.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import retrofit2.Call;

public final class ForwardingObservable extends Observable {
    public final int kind;
    public final Object source;

    public ForwardingObservable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // kind 0 and 1 treat source as an Observable. Any other value treats it as a Call.
        switch (kind) {
            case 0:
                Observable upstream = (Observable) source;
                upstream.subscribe(new SafeObserver2(observer));
                break;
            case 1:
                Observable o = (Observable) source;
                o.subscribe(new SafeObserver(observer));
                break;
            default:
                Call sub = (Call) source;
                Call clone = sub.clone();
                ForwardingObserver fobs = new ForwardingObserver(clone, observer);
                observer.onSubscribe(fobs);

                // If the observer disposed during onSubscribe, the cloned request is never
                // enqueued.
                if (!fobs.disposed) {
                    clone.enqueue(fobs);
                }
                break;
        }
    }
}
