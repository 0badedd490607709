package unnamed;

import android.content.Context;

/**
 * 广告模块的全局入口：应用上下文与当前的广告控制器。
 */
public final class AdSdk {
    public static Context appContext;
    public static AdController controller = new AdController(null);
    public static final Registry registry = new Registry();

    /**
     * 登记当前控制器，供控制器以外的代码取用
     */
    public static final class Registry {
        public AdController controller;
    }
}
