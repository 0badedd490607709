/*
 * Null-object ad that also serves as an identity interpolator. Every ad method reports failure or
 * does nothing, and getInterpolation returns its input unchanged; for example, 0.25 maps to 0.25.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.ViewGroup;

import com.fenrizo.project.activity.StartActivity;

/**
 * 没有广告时返回的空广告：无法展示、视为已销毁，错误回调不做处理。{@link #NO_OP} 为共用实例。
 * 也作为线性插值器的基类（子类覆盖 getInterpolation）。
 */
public class FeedbackCallback implements AdInstance, TimeInterpolator {
    public static final FeedbackCallback NO_OP = new FeedbackCallback();

    @Override
    public boolean showBanner(StartActivity activity, ViewGroup container) {
        return false;
    }

    @Override
    public boolean isDestroyed() {
        // Returning true marks the instance as already spent, and destroy does nothing, so the
        // shared NO_OP can be destroyed any number of times.
        return true;
    }

    @Override
    public void destroy() {
    }

    /**
     * 加载失败：空广告没有后续处理
     */
    public void onError(int code, String message) {
    }

    /**
     * 展示失败：空广告没有后续处理
     */
    public void onShowFailed(int code, String message) {
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
