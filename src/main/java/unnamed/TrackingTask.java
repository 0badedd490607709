/*
 * A single Runnable whose run switches on kind and casts target and payload to the types that kind
 * needs; a wrong pairing fails with ClassCastException at run time. The two extra constructors
 * pack their arguments into an Object array for kinds 30 and 31, while other kinds go through the
 * general constructor. Any kind not listed in the switch does nothing.
 */
package unnamed;

import com.fenrizo.project.ui.search.SearchActivity;
import com.fenrizo.project.ui.search.SearchDestinationActivity;

/**
 * One runnable whose behaviour is picked by kind; target and payload are cast as that kind
 * expects.
 */
public final class TrackingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TrackingTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds kind 30: flushes the pending ad revenue records of this app config; trigger names the
     * cause (e.g. "initialize", "network").
     */
    public TrackingTask(AdRequest appInfo, android.content.Context context, String trigger) {
        this(30, appInfo, new Object[]{context, trigger});
    }

    /**
     * Builds kind 31: reports a failed feedback submission to its listener.
     */
    public TrackingTask(FeedbackListener listener, int code, String message) {
        this(31, listener, new Object[]{code, message});
    }

    @Override
    public final void run() {
        switch (kind) {
            // 收益补传任务：先补传待上传的收益记录，再结束本次任务（仍有待传记录时请求重排）
            case 14: {
                com.fenrizo.ads.gromore.RevenueFlushJobService service = (com.fenrizo.ads.gromore.RevenueFlushJobService) target;
                try {
                    // Upload failures are swallowed, so the job still reaches its finishing step
                    // below.
                    com.fenrizo.ads.gromore.RevenueReporter.createUploader(service,
                            com.fenrizo.ads.gromore.GroMoreManager.getConfig()).flushPending(null);
                } catch (Throwable ignored) {
                }
                new TaskRunnable2(service, (android.app.job.JobParameters) payload, service).run();
                return;
            }
            // 广告 SDK 初始化步骤：target 为初始化流程，payload 的 target 为结果回调
            case 32: {
                // The callback is read before start is called, so the catch block can report to
                // it.
                InitCallback callback = (InitCallback) ((RunnableAction) payload).target;
                try {
                    ((AdSession) target).start(callback);
                } catch (IllegalStateException e) {
                    // Only the exact message "Ads are disabled." maps to -2; any other
                    // IllegalStateException gives -1, and a null or blank message is replaced by
                    // the fallback text.
                    callback.onError("Ads are disabled.".equals(e.getMessage()) ? -2 : -1,
                            TextUtil.withDefault(e.getMessage(), "GroMore SDK is not initialized."));
                }
                return;
            }
            case 31: {
                // args is the pair built by the feedback constructor: the boxed code first, then
                // the message.
                Object[] args = (Object[]) payload;
                ((FeedbackListener) target).onFeedbackFailed((Integer) args[0], (String) args[1]);
                return;
            }
            case 30: {
                Object[] args = (Object[]) payload;
                android.content.Context context = (android.content.Context) args[0];
                // A null context skips both the log line and the flush.
                if (context != null) {
                    android.util.Log.d("GroMoreRevenue", "flush trigger=" + args[1]);
                    com.fenrizo.ads.gromore.RevenueReporter.createUploader(context, (AdRequest) target).flushPending(null);
                }
                return;
            }
            // The decibel sampler failed to start; the message goes to its callback.
            case 9: {
                SoundSampler sampler = (SoundSampler) target;
                // payload carries the error text passed to the callback.
                sampler.callback.onError((String) payload);
                return;
            }
            // 激励视频加载完成后稍后展示：控制器未销毁时执行展示任务
            case 5: {
                // Checked when the post runs, not when it was made, so a controller destroyed in
                // between skips the show.
                if (!((AdShowController) target).isDestroyed()) {
                    ((Runnable) payload).run();
                }
                return;
            }
            // 站点搜索结果：广告门之后打开站点详情
            case 17: {
                SearchActivity activity = (SearchActivity) target;
                // The intent carries the chosen StationItem to the detail page.
                activity.startActivity(SearchDestinationActivity.createIntent(activity, (StationItem) payload));
                return;
            }
            default:
                return;
        }
    }
}
