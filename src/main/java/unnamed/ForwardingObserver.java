package unnamed;

/**
 * Passes one TaskCall result to an Observer as a single onNext followed by onComplete.
 */
public final class ForwardingObserver implements io.reactivex.rxjava3.disposables.Disposable, unnamed.TaskListener {
    public final unnamed.TaskCall upstream;
    public final io.reactivex.rxjava3.core.Observer downstream;
    public volatile boolean disposed;
    public boolean completed = false;

    public ForwardingObserver(unnamed.TaskCall upstream, io.reactivex.rxjava3.core.Observer downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public final void onSubscriptionError(unnamed.TaskCall call, Throwable error) {
        // Errors from a canceled call are dropped, so disposing never leads to onError.
        if (call.isCanceled()) {
            return;
        }
        try {
            downstream.onError(error);
        } catch (Throwable t) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(
                new io.reactivex.rxjava3.exceptions.CompositeException(error, t));
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        // disposed is set before cancel so that results arriving during the cancel are ignored.
        upstream.cancel();
    }

    @Override
    public final void onNextItem(unnamed.TaskCall call, unnamed.ResponseWrapper item) {
        if (disposed) {
            return;
        }
        try {
            downstream.onNext(item);
            // Completion is skipped if onNext disposed this observer.
            if (!disposed) {
                completed = true;
                downstream.onComplete();
            }
        } catch (Throwable t) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
            // Once onComplete has run, errors go to the global RxJava handler, because the
            // downstream must not get a second terminal event.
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
