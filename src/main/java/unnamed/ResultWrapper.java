/*
 * A CompletableFuture tied to a call. Cancelling with mayInterruptIfRunning true also cancels the
 * call. With false, only the future is cancelled and the call keeps running. Either way the result
 * comes from the normal future cancel.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * 接口方法返回的 CompletableFuture（Retrofit 内置 CompletableFuture 适配中私有的
 * CallCancelCompletableFuture 在本包中的对应）：取消这个 Future 时一并取消底层调用。
 */
public final class ResultWrapper extends CompletableFuture {
    public final Call call;

    public ResultWrapper(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
