/*
 * A JobService that hands each started job to the main thread and reports the job as still
 * running.
 */
package com.fenrizo.ads.gromore;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import unnamed.TrackingTask;

public final class RevenueFlushJobService extends JobService {
    public static final int DEFAULT_RESULT = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final boolean onStartJob(JobParameters params) {
        mainHandler.post(new TrackingTask(14, this, params));
        // Returning true keeps the job alive until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule a stopped job.
        return true;
    }
}
