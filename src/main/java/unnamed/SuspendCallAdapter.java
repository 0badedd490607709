package unnamed;

import okhttp3.Call;

public final class SuspendCallAdapter extends ServiceMethodBase {
    public final CallConverter callFactory;

    public SuspendCallAdapter(RequestSpec requestSpec, Call.Factory factory, ResponseConverter converter, CallConverter callFactory) {
        super(requestSpec, factory, converter);
        this.callFactory = callFactory;
    }

    @Override
    public final Object adapt(RawCall byStatus, Object[] objArr) {
        TaskCall coroutine = (TaskCall) this.callFactory.parse(byStatus);
        // For a suspend function, the continuation is always the last argument.
        xb continuation = (xb) objArr[objArr.length - 1];
        try {
            ContinuationHolder continuationCancellable = new ContinuationHolder(SuspendUtils.intercept(continuation));
            continuationCancellable.prepareCancellation();
            // The cancel handler is registered before enqueue, so cancelling the coroutine also
            // cancels the call.
            continuationCancellable.setCancelHandler(new CancelCallHandler(coroutine, 2));
            coroutine.enqueue(new AdHandler(7, continuationCancellable));
            return continuationCancellable.getResult();
        } catch (Exception e) {
            // The failure goes to the continuation, so the caller sees a suspended result rather
            // than the exception.
            SensorPermissions.suspendAndThrow(e, continuation);
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
    }
}
