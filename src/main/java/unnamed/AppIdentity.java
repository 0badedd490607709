package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.fenrizo.ads.gromore.GroMoreManager;

/**
 * 上报给自有后台的应用身份：应用 id、包名、版本、渠道、产品名，以及这次是否允许带设备标识。
 * 配置取自广告模块当前的应用配置（都没有时各项为 null）。
 */
public final class AppIdentity {
    public final Context context;
    public final AdRequest request;
    public final String appId;
    public final String packageName;
    public final Integer versionCode;
    public final String versionName;
    public final String channel;
    public final String productName;
    /** 调用方允许且用户已同意协议时才读取设备标识 */
    public final boolean deviceIdsAllowed;

    private AppIdentity(Context context, AdRequest request, boolean allowDeviceIds) {
        Context app = context != null ? context.getApplicationContext() : null;
        this.context = app != null ? app : context;
        this.request = request;
        this.appId = request != null ? TextUtil.normalize(request.appId) : null;
        this.channel = request != null ? TextUtil.normalize(request.channel) : null;
        this.productName = request != null ? TextUtil.normalize(request.productCode) : null;
        String pkg = null;
        Integer code = null;
        String name = null;
        if (this.context != null) {
            pkg = TextUtil.normalize(this.context.getPackageName());
            try {
                PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
                code = info.versionCode;
                name = TextUtil.normalize(info.versionName);
            } catch (Throwable ignored) {
            }
        }
        this.packageName = pkg;
        this.versionCode = code;
        this.versionName = name;
        boolean consent;
        try {
            consent = this.context != null && AdPrivacyConfig.consentGiven(this.context);
        } catch (Throwable e) {
            consent = false;
        }
        this.deviceIdsAllowed = allowDeviceIds && consent;
    }

    /**
     * 用广告模块当前的应用配置；SDK 尚未配置（如应用 id 仍是占位值）时用启动时建好的广告控制器配置
     */
    public static AppIdentity forContext(Context context, boolean allowDeviceIds) {
        AdRequest request = GroMoreManager.getConfig();
        AdConfig config = AdSdk.controller != null ? AdSdk.controller.config : null;
        if (request == null && config != null) {
            request = new AdRequest(config.appId, config.appName);
            request.channel = config.channel;
            request.productCode = config.productCode;
            request.productType = config.productType;
            request.appKey = config.appKey;
            request.debug = config.debug;
        }
        return new AppIdentity(context, request, allowDeviceIds);
    }

    public static AppIdentity forRequest(Context context, AdRequest request, boolean allowDeviceIds) {
        return new AppIdentity(context, request, allowDeviceIds);
    }
}
