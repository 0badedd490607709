/*
 * Provides the width, height, horizontal padding and layout params that an extend or shrink
 * animation moves the button toward.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 扩展悬浮按钮（ExtendedFloatingActionButton）在展开/收起动画中的目标尺寸
 * （Material 包内可见的 ExtendedFloatingActionButton.Size 在本包中的对应）。
 */
public interface SizedView {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
