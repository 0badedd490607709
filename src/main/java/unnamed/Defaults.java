/*
 * Holds the ad loading layer's default values: a shared callback built with code 1 and a wrapper
 * factory that hands back the caller's delegate unchanged.
 */
package unnamed;

import android.app.Activity;

/**
 * 广告加载层的缺省值。
 */
public final class Defaults {
    /** 加载层装上的包装：看广告关闭，累计反馈弹窗 */
    public static final CallbackWithCode callback = new CallbackWithCode(1);

    /** 缺省包装：原样返回调用方的回调 */
    public static final WrapperFactory wrapperFactory = new WrapperFactory() {
        @Override
        public SystemUtils wrap(Activity activity, AdLoader session, SystemUtils delegate) {
            return delegate;
        }
    };

    /**
     * Static holder only, never instantiated.
     */
    private Defaults() {
    }
}
