/*
 * DrawableWrapper whose getConstantState returns a new DrawableConstantState built around this
 * instance on each call.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * 包装另一个 Drawable 的绘制对象；getConstantState 交回 DrawableConstantState，使新建的 Drawable 仍是本实例。
 */
public class WrappedDrawable extends DrawableWrapper {
    public WrappedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public ConstantState getConstantState() {
        return new DrawableConstantState(this);
    }
}
