/*
 * Static resource cache and inflate helper. getResources stores the first context's Resources and
 * keeps returning them while initialized is true and the cache is non-null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 导航 SDK 内部的资源工具：取得（并缓存）资源，按布局编号填充视图。
 */
public final class ViewInflater {
    /** 已缓存的资源；导航视图销毁时清空 */
    public static Resources cachedResources;
    /** 是否已取得资源 */
    public static boolean initialized;

    private ViewInflater() {
    }

    /** 第一次调用时取得并缓存上下文的资源，之后返回缓存。 */
    public static Resources getResources(Context context) {
        // Either condition triggers a refetch, so clearing cachedResources alone makes the next
        // call use the new context.
        if (!initialized || cachedResources == null) {
            cachedResources = context.getResources();
            initialized = true;
        }
        return cachedResources;
    }

    /** 按布局编号填充视图；给了父视图时加入其中。 */
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        // With a non-null parent, the view is attached and the parent itself is returned.
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }
}
