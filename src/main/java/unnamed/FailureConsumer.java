/*
 * RxJava error consumer for the ad-switch request. It passes code -1 and the error message (null
 * when the throwable is null) to the cache fallback, then always delivers the callback.
 */
package unnamed;

import android.content.Context;

import com.fenrizo.ads.gromore.AdSwitchManager;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 广告开关请求失败（网络错误或非 2xx）：用这次请求指纹下的缓存，没有缓存时关闭广告，再通知信号源。
 */
public final class FailureConsumer implements Consumer<Throwable> {
    public final RewardVideoCallback config;
    public final Context context;
    public final String requestKey;
    public final AdCallbackHolder callback;

    public FailureConsumer(RewardVideoCallback config, Context context, String requestKey, AdCallbackHolder callback) {
        this.config = config;
        this.context = context;
        this.requestKey = requestKey;
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable error) {
        AdSwitchManager.cacheFailure(-1, error != null ? error.getMessage() : null, config, context, requestKey);
        AdSwitchManager.deliverCallback(callback);
    }
}
