/*
 * Immutable outcome of checking a feedback form, read by testing error before using request.
 */
package com.fenrizo.ads.gromore;

/**
 * 意见反馈的校验结果：通过时 request 为要提交的请求体、error 为 null；不通过时只有 error。
 */
public final class FeedbackValidation {
    public final String error;
    public final GroMoreFeedbackApi.FeedbackRequest request;

    public FeedbackValidation(String error, GroMoreFeedbackApi.FeedbackRequest request) {
        this.error = error;
        this.request = request;
    }

    /**
     * Shorthand for a failed check, so callers never have to pass a null request themselves.
     */
    public static FeedbackValidation failure(String error) {
        return new FeedbackValidation(error, null);
    }
}
