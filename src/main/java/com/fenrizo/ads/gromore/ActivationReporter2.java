/*
 * Holds the activation API instance, resolved through ServiceLocator when the class loads, and
 * forwards activation failures to the report context, passing on only the numeric code.
 */
package com.fenrizo.ads.gromore;

import unnamed.ByteCodec;
import unnamed.ReportContext;
import unnamed.ServiceLocator;
import unnamed.TraceLog;

public abstract class ActivationReporter2 {

    public static final GroMoreActivationApi api =
            (GroMoreActivationApi) ServiceLocator.get(GroMoreActivationApi.class);

    public static void reportFailure(ReportContext collection, int code, String message) {
        TraceLog.trace();
        String errorMsg = ByteCodec.orDefault(message, "activation report failed");
        collection.reportError(code);
    }
}
