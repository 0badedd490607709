/*
 * Adapts a Retrofit call for a Kotlin suspend method. The call is passed through the wrapped
 * CallAdapter and enqueued asynchronously, and the caller's coroutine is suspended until the
 * enqueue callback resumes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.KotlinExtensions;

public final class SuspendCallAdapter extends ServiceMethodBase {
    public final CallAdapter callFactory;

    public SuspendCallAdapter(RequestSpec requestSpec, Call.Factory factory, ResponseConverter converter, CallAdapter callFactory) {
        super(requestSpec, factory, converter);
        this.callFactory = callFactory;
    }

    @Override
    public final Object adapt(retrofit2.Call byStatus, Object[] objArr) {
        retrofit2.Call coroutine = (retrofit2.Call) this.callFactory.adapt(byStatus);
        // A suspend method receives its Continuation as the last argument.
        Continuation continuation = (Continuation) objArr[objArr.length - 1];
        try {
            CancellableContinuationImpl continuationCancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            continuationCancellable.initCancellability();
            // The handler is registered before enqueue, so a coroutine cancelled at any point
            // reaches the handler built around the adapted call.
            continuationCancellable.invokeOnCancellation(new CancelCallHandler(coroutine, 2));
            coroutine.enqueue(new AdHandler(7, continuationCancellable));
            // getResult returns the suspension marker unless the continuation has already been
            // resumed.
            return continuationCancellable.getResult();
        } catch (Exception e) {
            // Failures thrown synchronously are passed to suspendAndThrow, which raises them after
            // the coroutine suspends rather than directly.
            return KotlinExtensions.suspendAndThrow(e, continuation);
        }
    }
}
