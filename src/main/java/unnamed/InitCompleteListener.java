/*
 * On success, starts AdSdk.controller with AdSdk.appContext only if both statics are set,
 * otherwise does nothing; failure only logs a warning.
 */
package unnamed;

/**
 * 广告 SDK 初始化完成后的处理：成功时为门面准备加载器，失败时记日志。
 */
public class InitCompleteListener {
    public void onInitComplete(boolean success) {
        if (success) {
            AdController controller = AdSdk.controller;
            if (controller != null && AdSdk.appContext != null) {
                controller.start(AdSdk.appContext);
            }
        } else {
            AdLogger.warn("GroMore init finished without success.");
        }
    }
}
