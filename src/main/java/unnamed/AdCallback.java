/*
 * A single-method hook that takes a CornerSize and returns the one to use.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

/**
 * 对圆角大小做一次变换（Material 形状模型的圆角变换回调）。
 */
public interface AdCallback {
    CornerSize wrapDelay(CornerSize cornerSize);
}
