/*
 * Mutable pair of a shadow drawable and the alpha value last applied to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 持有阴影 Drawable 及其当前透明度（0..1）；AnimatorUpdateDispatcher 类型 6 更新二者。
 */
public class ShadowDrawableHost {
    public final Drawable shadowDrawable;
    /**
     * Stays 0 until an animator update writes it.
     */
    public float shadowAlpha;

    public ShadowDrawableHost(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
    }
}
