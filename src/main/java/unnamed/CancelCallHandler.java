/*
 * Kotlin calls invoke with the cancellation cause. The cause is ignored: the stored Retrofit call
 * is cancelled and Unit is returned, as a Function1 handler must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * 协程取消时取消对应的 Retrofit 调用（挂起接口等待结果期间注册）。
 */
public final class CancelCallHandler implements Function1 {
    public final Call call;
    public final int kind;

    public CancelCallHandler(Call call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
