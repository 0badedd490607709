package unnamed;

import android.view.ViewGroup;

import com.fenrizo.project.activity.StartActivity;

/**
 * 已请求的开屏广告：在容器里展示、查询是否已销毁、销毁。{@link #EMPTY} 表示没有广告可展示。
 */
public interface AdResult2 {
    /** 无广告：展示总是失败，视为已销毁 */
    AdResult2 EMPTY = new AdResult2() {
        @Override
        public boolean show(StartActivity activity, ViewGroup container) {
            return false;
        }

        @Override
        public boolean isDestroyed() {
            return true;
        }

        @Override
        public void destroy() {
        }
    };

    /**
     * 在容器中展示广告，无法展示时返回 false
     */
    boolean show(StartActivity activity, ViewGroup container);

    boolean isDestroyed();

    void destroy();
}
