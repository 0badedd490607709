/*
 * Keeps the bridge passed in at construction and gives callers a static hook that logs a failed
 * activation report message under a fixed label.
 */
package com.fenrizo.ads.gromore;

import unnamed.AdSdkBridge;
import unnamed.ByteCodec;
import unnamed.FailureHelper;
import unnamed.ReportContext;
import unnamed.Tracer;

public final class ActivationReporter {
    public final AdSdkBridge storage;

    public ActivationReporter(AdSdkBridge storage,
                              ActivationRequestBuilder requestBuilder,
                              RetryPolicy retryPolicy,
                              FailureHelper failureHelper){
        this.storage = storage;
    }

    /**
     * Callers pass -1 as the attempt when the failure happens before any request is sent.
     */
    public static void logFailure(ReportContext context,
                                  int attempt,
                                  String message) {
        Tracer.mark();
        ByteCodec.log(message, "activation report failed");
        Tracer.mark();
    }
}
