/*
 * Declares the endpoint that posts user feedback, with the target URL passed per call, and the
 * Gson-mapped request and reply. FeedbackRequest is an immutable value built from six caller
 * strings.
 */
package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import com.google.gson.annotations.SerializedName;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface GroMoreFeedbackApi {
    @POST
    Single<FeedbackResponse> submitFeedback(@Url String url, @Body FeedbackRequest request);

    final class FeedbackRequest {
        @SerializedName("packageName")
        private final String packageName;

        @SerializedName("channel")
        private final String channel;

        @SerializedName("feedbackContent")
        private final String feedbackContent;

        @SerializedName("oaid")
        private final String oaid;

        @SerializedName("contact")
        private final String contact;

        @SerializedName("adIssue")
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

    final class FeedbackResponse {
        @SerializedName("code")
        int code;

        @SerializedName("message")
        String message;

        /**
         * Typed as Object, so Gson maps whatever arrives: objects to maps, arrays to lists,
         * numbers to doubles.
         */
        @SerializedName("data")
        Object data;

        /**
         * Boxed, so it stays null when the reply has no timestamp.
         */
        @SerializedName("timestamp")
        Long timestamp;
    }
}
