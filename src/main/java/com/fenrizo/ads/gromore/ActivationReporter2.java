package com.fenrizo.ads.gromore;

import unnamed.CollectionUtils;
import unnamed.ErrorReporter;
import unnamed.ServiceLocator;
import unnamed.TraceLog;

public abstract class ActivationReporter2 {

    public static final GroMoreActivationApi api =
            (GroMoreActivationApi) ServiceLocator.get(GroMoreActivationApi.class);

    /**
     * Only the code reaches reportError. A null or blank message is replaced with a default.
     */
    public static void reportFailure(CollectionUtils collection, int code, String message) {
        TraceLog.trace();
        String errorMsg = ErrorReporter.orDefault(message, "activation report failed");
        collection.reportError(code);
    }
}
