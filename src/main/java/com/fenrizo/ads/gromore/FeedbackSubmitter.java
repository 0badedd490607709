/*
 * Supplies the feedback API and main-thread delivery for feedback results: postFailure wraps the
 * listener, code and message in a TrackingTask, and runOnMainThread runs a task at once when
 * already on the main looper or posts it to the main looper otherwise.
 */
package com.fenrizo.ads.gromore;

import android.os.Handler;
import android.os.Looper;

import unnamed.ByteCodec;
import unnamed.FeedbackListener;
import unnamed.ServiceLocator;
import unnamed.TraceLog;
import unnamed.TrackingTask;

public abstract class FeedbackSubmitter {

    public static void runOnMainThread(Runnable runnable) {
        try {
            Looper mainLooper = Looper.getMainLooper();
            if (Looper.myLooper() == mainLooper) {
                runnable.run();
            } else {
                Handler handler = new Handler(mainLooper);
                // post returns false when the main looper is quitting; the task is then dropped
                // and only traced.
                if (!handler.post(runnable)) {
                    TraceLog.trace();
                }
            }
        } catch (Throwable t) {
            TraceLog.trace();
        }
    }

    public static void postFailure(FeedbackListener router, int code, String message) {
        String errorMsg = ByteCodec.orDefault(message, "feedback submit failed");
        TraceLog.trace();
        TrackingTask task = new TrackingTask(router, code, errorMsg);
        runOnMainThread(task);
    }

    public static final GroMoreFeedbackApi feedbackApi =
            (GroMoreFeedbackApi) ServiceLocator.get(GroMoreFeedbackApi.class);
}
