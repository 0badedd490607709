/*
 * Mutable data holder for one submission; no field is checked, so any may be null.
 */
package unnamed;

/**
 * 一条意见反馈：内容、联系方式与广告问题描述。
 */
public final class FeedbackInput {
    public String content;
    public String contact;
    public String adIssue;
}
