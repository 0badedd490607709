/*
 * Tracks whether an end icon is visible. setShown animates alpha from its current value toward 1
 * or 0, and toggle flips the state and records whether the icon should stay visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 下拉菜单尾部图标的显示状态：fadeView 随 setShown 淡入淡出（AnimatorUpdateDispatcher 类型 4），
 * focused 为输入框是否有焦点，keepVisible 为点击后保持显示。
 */
public class FadingView {
    public final View fadeView;
    public boolean focused;
    public boolean keepVisible;
    public boolean shown;

    public FadingView(View fadeView) {
        this.fadeView = fadeView;
    }

    /**
     * 图标的激活状态跟随焦点。
     */
    public void updateFocus() {
        this.fadeView.setActivated(this.focused);
    }

    public void setShown(boolean shown) {
        // A call with the value already set returns early, so only a real change starts an
        // animator.
        if (this.shown == shown) {
            return;
        }
        this.shown = shown;
        ValueAnimator animator = ValueAnimator.ofFloat(this.fadeView.getAlpha(), shown ? 1.0f : 0.0f);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(4, this));
        animator.start();
    }

    /**
     * 点击切换显示；显示后保持到失去焦点。
     */
    public void toggle() {
        setShown(!this.shown);
        // keepVisible copies the new shown value, so a toggle that hides the icon also clears it.
        this.keepVisible = this.shown;
    }
}
