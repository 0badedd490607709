package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * 自带动画器的宿主：AnimatorUpdateDispatcher 类型 2 把 animator 的进度经 interpolator 换算后写入 state.progress。
 */
public class AnimationHost {
    public final State state = new State();
    public final TimeInterpolator interpolator;
    public final ValueAnimator animator;

    public AnimationHost(ValueAnimator animator, TimeInterpolator interpolator) {
        this.animator = animator;
        this.interpolator = interpolator;
    }

    /**
     * 动画当前进度（0..1，已插值）。
     */
    public static final class State {
        public float progress;
    }
}
