/*
 * Helpers for RxJava 3 Single requests: the work subscribes on the IO scheduler and the result is
 * observed on the Android main thread.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 请求的线程切换与订阅：在 IO 线程执行，结果回到主线程。
 */
public final class RxHelper {
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable subscribe(Single<T> single, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // This does not apply the schedulers itself. Pass the Single through applySchedulers first
        // if the consumers must run on the main thread.
        return single.subscribe(onSuccess, onError);
    }
}
