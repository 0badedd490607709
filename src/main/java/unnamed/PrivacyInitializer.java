/*
 * Records that the privacy notice was shown and that consent was given for the AMap location, map,
 * search and navigation SDKs. Only the first call to initPrivacy does this work.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PrivacyInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initPrivacy(@NonNull Context context) {
        // 防止重复调用，仅执行一次权限与隐私相关配置
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        // context must be non-null here; each SDK call below receives the application context
        // rather than the caller's context.
        Context appContext = context.getApplicationContext();

        // 1. Location隐私设置
        AMapLocationClient.updatePrivacyShow(appContext, true, true);
        AMapLocationClient.updatePrivacyAgree(appContext, true);

        // 2. Map地图隐私设置
        MapsInitializer.updatePrivacyShow(appContext, true, true);
        MapsInitializer.updatePrivacyAgree(appContext, true);

        // 3. Service(Search) 隐私设置
        ServiceSettings.updatePrivacyShow(appContext, true, true);
        ServiceSettings.updatePrivacyAgree(appContext, true);

        // 4. Navi 隐私设置
        NaviSetting.updatePrivacyShow(appContext, true, true);
        NaviSetting.updatePrivacyAgree(appContext, true);
    }
}
