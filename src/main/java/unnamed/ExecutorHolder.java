/*
 * Retrofit Call decorator. Enqueue wraps the callback so that results are delivered through the
 * executor. Execute, cancel, the state queries, request and timeout are forwarded unchanged to the
 * wrapped call.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 在指定执行器上回调结果的 Retrofit 调用（Retrofit 包内的 DefaultCallAdapterFactory.ExecutorCallbackCall
 * 在本包中的对应）：其余操作都交给被包装的 call。
 */
public final class ExecutorHolder implements Call {
    public final Executor executor;
    public final Call call;

    public ExecutorHolder(Executor executor, Call call) {
        this.executor = executor;
        this.call = call;
    }

    /** 回调经 NavigationCallbackHub（种类 3/4 的投递任务）转到 executor 上执行。 */
    @Override
    public void enqueue(Callback callback) {
        call.enqueue(new NavigationCallbackHub(this, callback));
    }

    @Override
    public Response execute() throws IOException {
        // Synchronous execution runs on the caller's thread and does not pass through the
        // executor.
        return call.execute();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Call clone() {
        // The inner call is cloned as well, because a Retrofit call can be executed only once; the
        // new wrapper keeps the same executor.
        return new ExecutorHolder(executor, call.clone());
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }
}
