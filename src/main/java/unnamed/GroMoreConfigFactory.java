/*
 * Maps the app's ad settings onto SDK init parameters, applying a timeout default and a consent
 * check.
 */
package unnamed;

import android.content.Context;

/**
 * 由应用配置生成广告 SDK 初始化参数；未设超时时用 10 秒。
 */
public final class GroMoreConfigFactory {
    public static GroMoreSdkConfig create(Context context, AdRequest settings) {
        // Zero or a negative value means unset; for example, 0 or -1 become 10000, while 3000
        // stays 3000.
        int timeout = settings.timeoutMillis > 0 ? settings.timeoutMillis : 10000;
        boolean allowDeviceIds = context != null && AdPrivacyConfig.consentGiven(context);
        return new GroMoreSdkConfig(settings.appId, settings.appName, settings.debug, settings.useMediation, timeout,
                settings.channel, settings.mediationConfig, allowDeviceIds);
    }
}
