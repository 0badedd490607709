package unnamed;

import android.app.Activity;

/**
 * 广告加载层的缺省值。
 */
public final class Defaults {
    /** 缺省包装：原样返回调用方的回调 */
    public static final WrapperFactory wrapperFactory = new WrapperFactory() {
        @Override
        public SystemUtils wrap(Activity activity, AdLoader session, SystemUtils delegate) {
            return delegate;
        }
    };

    private Defaults() {
    }
}
