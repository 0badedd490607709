package unnamed;

import android.content.Context;

/**
 * 导航 SDK 网络请求的上下文持有者。
 */
public final class NetworkContext {
    public Context context;
}
