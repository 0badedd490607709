/*
 * Mutable pair of flag and activity; both fields stay null until a caller assigns them.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次“广告体验不佳”弹窗的点击状态：handled 保证两个按钮只有一个生效。
 */
public final class FeedbackClickState {
    public AtomicBoolean handled;
    public Activity activity;
}
