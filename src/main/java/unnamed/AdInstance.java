package unnamed;

import android.view.ViewGroup;

import com.fenrizo.project.activity.StartActivity;

/**
 * 一次加载得到的广告：在容器中展示、查询是否已销毁、销毁。
 */
public interface AdInstance {
    /**
     * 在容器中展示广告，无法展示时返回 false
     */
    boolean showBanner(StartActivity activity, ViewGroup container);

    boolean isDestroyed();

    void destroy();
}
