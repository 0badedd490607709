package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * 收益上传用的应用上下文。待传队列清空后取消补传任务（JobScheduler 任务 241077549）。
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        this.context = app != null ? app : context;
    }

    /**
     * 最后一条记录上传成功后调用
     */
    public final void flushQueue() {
        cancelJob();
    }

    /**
     * 最后一条记录因重试用尽被丢弃后调用
     */
    public final void release() {
        cancelJob();
    }

    private void cancelJob() {
        try {
            JobScheduler scheduler = context == null ? null : (JobScheduler) context.getSystemService("jobscheduler");
            if (scheduler != null) {
                scheduler.cancel(241077549);
            }
        } catch (Throwable ignored) {
        }
    }
}
