/*
 * Result callback for a feedback submission, with one success method and one failure method.
 */
package unnamed;

/**
 * 意见反馈提交结果，在主线程回调。
 */
public interface FeedbackListener {
    /** 提交成功，data 为服务端返回的反馈编号 */
    void onFeedbackSubmitted(Object data);

    void onFeedbackFailed(int code, String message);
}
