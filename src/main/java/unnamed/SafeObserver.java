/*
 * Relays Retrofit response events to a downstream observer as CallbackWithCode(0) items. A
 * non-null response produces that item. A non-null error produces it too, followed by onComplete,
 * so the downstream never sees that error.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import retrofit2.Response;

public final class SafeObserver implements Observer {
    public final Observer downstream;

    public SafeObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object obj) {
        Response responseWrapper = (Response) obj;
        // A null response is an error; nothing is sent downstream.
        if (responseWrapper != null) {
            this.downstream.onNext(new CallbackWithCode(0));
            return;
        }
        ErrorLogger.throwNullPointer("response == null");
    }

    @Override
    public final void onError(Throwable th) {
        try {
            if (th == null) {
                throw new NullPointerException("error == null");
            }
            this.downstream.onNext(new CallbackWithCode(0));
        } catch (Throwable th3) {
            try {
                this.downstream.onError(th3);
            } catch (Throwable th22) {
                Exceptions.throwIfFatal(th22);
                RxJavaPlugins.onError(new CompositeException(th3, th22));
            }
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
