/*
 * Serves as both the Disposable given to the observer and the Retrofit callback. Disposing sets a
 * volatile flag and cancels the Call, and that flag gates every later delivery. Exceptions thrown
 * by the observer go to RxJavaPlugins and do not leave the callback.
 */
package unnamed;

/**
 * Passes one Call result to an Observer as a single onNext followed by onComplete.
 */
public final class ForwardingObserver implements io.reactivex.rxjava3.disposables.Disposable, retrofit2.Callback {
    public final retrofit2.Call upstream;
    public final io.reactivex.rxjava3.core.Observer downstream;
    public volatile boolean disposed;
    /**
     * Set just before onComplete, so an exception from onComplete is not sent as onError after
     * completion.
     */
    public boolean completed = false;

    public ForwardingObserver(retrofit2.Call upstream, io.reactivex.rxjava3.core.Observer downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        // dispose() cancels the call, so the failure of a disposed subscription is dropped here.
        if (call.isCanceled()) {
            return;
        }
        try {
            downstream.onError(error);
        } catch (Throwable t) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
            // If onError itself throws, both exceptions go to the global handler together in a
            // CompositeException.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(
                new io.reactivex.rxjava3.exceptions.CompositeException(error, t));
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        upstream.cancel();
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response item) {
        if (disposed) {
            return;
        }
        try {
            downstream.onNext(item);
            // Disposal is checked again because onNext may have disposed the subscription.
            if (!disposed) {
                completed = true;
                downstream.onComplete();
            }
        } catch (Throwable t) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
            // After completion the observer can't be signalled again, so the exception goes to
            // RxJavaPlugins. Before completion it becomes onError unless the subscription was
            // disposed.
            if (completed) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            } else if (!disposed) {
                try {
                    downstream.onError(t);
                } catch (Throwable innerT) {
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(innerT);
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(
                        new io.reactivex.rxjava3.exceptions.CompositeException(t, innerT));
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
