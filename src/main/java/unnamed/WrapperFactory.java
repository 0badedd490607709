package unnamed;

import android.app.Activity;

/**
 * 为一次广告加载包装调用方回调的工厂；{@link Defaults#wrapperFactory} 为缺省实现。
 */
public interface WrapperFactory {
    /**
     * 返回交给加载流程的回调
     */
    SystemUtils wrap(Activity activity, AdLoader session, SystemUtils delegate);
}
