/*
 * Static helper methods shared as a base class. They guard against finishing activities and
 * against network requests without a URL.
 */
package unnamed;

import android.app.Activity;

/**
 * 合并后的 SDK 内部基类与静态工具（其他复本继承它或把监听器转为它）。
 */
public class ActivityUtils {

    // region 导航 SDK 内部复本

    /** 页面存在且未在结束时返回它，否则返回 null。 */
    public static Activity checkActivity(Activity activity) {
        // Only a null or finishing page gives null; a destroyed page that is not finishing is
        // still returned.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /** 请求为空或没有地址时抛出 SdkException。 */
    public static void checkRequest(NetRequest request) throws SdkException {
        if (request == null) {
            throw new SdkException("request is null");
        }
        // Only null or "" is rejected, so a URL made of spaces passes.
        if (request.getURL() == null || "".equals(request.getURL())) {
            throw new SdkException("request url is empty");
        }
    }

    // endregion
}
