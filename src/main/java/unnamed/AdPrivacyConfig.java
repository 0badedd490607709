package unnamed;

import android.content.Context;

/**
 * 广告的隐私开关：用户同意协议后才允许读取设备标识。
 */
public final class AdPrivacyConfig {
    public static volatile boolean allowDeviceIds;

    /**
     * 按用户协议的同意状态设置开关
     */
    public static void apply(Context context, AdRequest settings) {
        allowDeviceIds = context != null && settings != null && consentGiven(context);
    }

    public static boolean consentGiven(Context context) {
        return context.getSharedPreferences("launch_prefs", 0).getBoolean("user_agreement_accepted", false);
    }
}
