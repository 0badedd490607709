/*
 * Supplies an RxJava scheduler on the main looper that posts asynchronous messages; a new one is
 * created on each call.
 */
package unnamed;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainSchedulerCallable implements Callable {
    @Override
    public final Object call() {
        return AndroidSchedulers.from(Looper.getMainLooper(), true);
    }
}
