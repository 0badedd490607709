/*
 * Plain state holder with one public mutable field.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 俯仰手势识别器的状态：正在处理的触摸事件。
 */
public class HoverGestureDetector {
    public MotionEvent currentEvent;
}
