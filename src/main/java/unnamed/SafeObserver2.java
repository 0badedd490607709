/*
 * Adapts a stream of Retrofit Response objects for an observer that wants response bodies, and
 * passes onSubscribe straight through. Once a failed response has set done, later onComplete calls
 * are dropped. Later onError calls go to RxJavaPlugins as an AssertionError wrapping the error.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Unwraps responses. A successful response passes its body downstream; an unsuccessful one becomes
 * an HttpException and sets done.
 */
public final class SafeObserver2 implements Observer {
    public final Observer downstream;
    /**
     * Set only by onNext when a response is unsuccessful, and never cleared afterwards.
     */
    public boolean done;

    public SafeObserver2(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        if ( !this.done ) {
            this.downstream.onComplete();
        }

    }

    @Override
    public final void onError(Throwable e) {
        if ( !this.done ) {
            this.downstream.onError(e);
        }
        else {
            AssertionError error = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            error.initCause(e);
            RxJavaPlugins.onError(error);
        }

    }

    @Override
    public final void onNext(Object t) {
        // Every item must be a Response, or this cast throws.
        Response response = (Response) t;
        if ( response.isSuccessful() ) {
            this.downstream.onNext(response.body());
        }
        else {
            this.done = true;
            HttpException httpException = new HttpException(response);

            try {
                // If downstream throws from onError, fatal errors are rethrown. Any other error is
                // reported to RxJavaPlugins together with the HTTP error, because it cannot be
                // delivered a second time.
                this.downstream.onError(httpException);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(httpException, inner));
            }
        }

    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.downstream.onSubscribe(d);
    }
}
