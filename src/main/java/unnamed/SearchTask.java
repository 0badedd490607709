/*
 * Holds a handler and a user id for the nearby-search request that clears user info; clearUserInfo
 * only checks that id.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;

/**
 * 附近检索的清除用户信息请求：query 为用户 id，结果经 handler 以 arg1=8 交给附近检索监听。
 */
public final class SearchTask {
    public final Handler handler;
    public final String query;

    public SearchTask(Handler handler, String query) {
        this.handler = handler;
        this.query = query;
    }

    /**
     * 清除该用户在附近检索里的信息；本地不保存已上传的位置，所以只校验用户 id，缺少时抛出参数错误。
     */
    public static void clearUserInfo(SearchTask task) throws AMapException {
        // A null or empty id throws AMAP_CLIENT_INVALID_PARAMETER; any non-empty id returns with
        // no further work.
        if (TextUtils.isEmpty(task.query)) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }
}
