/*
 * Single-method callback; implementers decide how feedback is opened.
 */
package unnamed;

/**
 * 打开反馈页的回调
 */
public interface LifecycleListener {
    void openFeedback();
}
