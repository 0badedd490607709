package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import unnamed.AliasNames;
import unnamed.Body;
import unnamed.Label;
import unnamed.Path;

interface GroMoreFeedbackApi {
    @Label
    Single<FeedbackResponse> submitFeedback(@Path String url, @Body FeedbackRequest request);

    /**
     * Every field is set only by the constructor. Null arguments are stored as null, with no
     * defaults applied.
     */
    final class FeedbackRequest {
        @AliasNames("packageName")
        private final String packageName;

        @AliasNames("channel")
        private final String channel;

        @AliasNames("feedbackContent")
        private final String feedbackContent;

        @AliasNames("oaid")
        private final String oaid;

        @AliasNames("contact")
        private final String contact;

        @AliasNames("adIssue")
        private final String adIssue;

        public FeedbackRequest(String packageName,
                               String channel,
                               String feedbackContent,
                               String oaid,
                               String contact,
                               String adIssue) {
            this.packageName = packageName;
            this.channel = channel;
            this.feedbackContent = feedbackContent;
            this.oaid = oaid;
            this.contact = contact;
            this.adIssue = adIssue;
        }
    }

    /**
     * data is an untyped Object, so callers must inspect or cast it. timestamp is boxed and may be
     * null.
     */
    final class FeedbackResponse {
        @AliasNames("code")
        int code;

        @AliasNames("message")
        String message;

        @AliasNames("data")
        Object data;

        @AliasNames("timestamp")
        Long timestamp;
    }
}
