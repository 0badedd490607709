/*
 * Handles the result of an RxJava subscription for one of two requests, picked by the type field
 * set at construction: an activation report response or a feedback submit response. For
 * activation, a null response or any code other than 200 goes to ActivationReporter2.reportFailure
 * with -1 or the server code. For feedback, failures go to FeedbackSubmitter.postFailure, and a
 * 200 response wraps the response data in a ListenerAdapter and hands it, with the listener, to
 * FeedbackSubmitter.runOnMainThread. The target and payload fields are untyped, so the caller must
 * pair them with the type the way the casts below expect, or accept throws ClassCastException.
 */
package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.AdRequest;
import unnamed.ByteCodec;
import unnamed.ReportContext;
import unnamed.ListenerAdapter;
import unnamed.RunnableAction;
import unnamed.FeedbackListener;
import unnamed.TraceLog;

public final class ActivationFeedbackConsumer implements Consumer {
    public final int type;
    public final Object target;
    public final Object payload;

    public ActivationFeedbackConsumer(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object object) {
        // Type 0 expects a ReportContext target and an endpoint String payload. Any other type
        // expects an AdRequest target and a FeedbackListener payload.
        switch (this.type) {
            case 0:
                ReportContext task = (ReportContext) this.target;
                String endpoint = (String) this.payload;
                GroMoreActivationApi.ActivationResponse response = (GroMoreActivationApi.ActivationResponse) object;
                TraceLog.trace();
                // A null response is reported with code -1 and a fixed message, which keeps it
                // apart from any HTTP status the server could send.
                if (response == null) {
                    ActivationReporter2.reportFailure(task, -1, "activation response is null");
                } else if (response.code == 200) {
                    TraceLog.trace();
                    GroMoreActivationApi.ActivationBatchData data = response.data;
                    ByteCodec.orDefault(data != null ? ByteCodec.orDefault(data.message, response.message) : response.message, "activation report success");
                    System.currentTimeMillis();
                    TraceLog.traceRequest(task.reportId);
                } else {
                    TraceLog.describeEndpoint(endpoint);
                    TraceLog.trace();
                    ActivationReporter2.reportFailure(task, response.code, ByteCodec.orDefault(response.message, "activation report failed"));
                }
                return;
            default:
                AdRequest feedbackRequest = (AdRequest) this.target;
                FeedbackListener notifier = (FeedbackListener) this.payload;
                GroMoreFeedbackApi.FeedbackResponse feedbackResponse = (GroMoreFeedbackApi.FeedbackResponse) object;
                TraceLog.traceRequest(feedbackRequest);
                // As in the activation branch, a missing response becomes code -1 rather than a
                // server code.
                if (feedbackResponse == null) {
                    FeedbackSubmitter.postFailure(notifier, -1, "feedback response is null");
                } else {
                    int code = feedbackResponse.code;
                    String msg = feedbackResponse.message;
                    // Only code 200 counts as success; the response data is taken as the feedback
                    // id and reaches the listener on the main thread through a RunnableAction.
                    if (code == 200) {
                        ByteCodec.orDefault(msg, "feedback submit success");
                        Object feedbackId = feedbackResponse.data;
                        System.currentTimeMillis();
                        ListenerAdapter listener = new ListenerAdapter(1, feedbackId);
                        FeedbackSubmitter.runOnMainThread(new RunnableAction(notifier, listener));
                    } else {
                        // A non-200 code such as 400 reaches the listener as-is, with the server
                        // message or the default failure text.
                        int finalCode = code;
                        String finalMsg = ByteCodec.orDefault(msg, "feedback submit failed");
                        FeedbackSubmitter.postFailure(notifier, finalCode, finalMsg);
                    }
                }
                return;
        }
    }
}
