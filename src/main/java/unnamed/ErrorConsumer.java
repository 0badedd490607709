/*
 * RxJava error consumer in which kind chooses how a failed request is reported, and target must be
 * the type that matches that kind. Every branch passes -1 as the code along with the throwable's
 * message, except the upload branch, which hands over the throwable itself.
 */
package unnamed;

import com.fenrizo.ads.gromore.ActivationReportTask;
import com.fenrizo.ads.gromore.ActivationReporter;
import com.fenrizo.ads.gromore.ActivationReporter2;
import com.fenrizo.ads.gromore.FeedbackSubmitter;
import com.fenrizo.ads.gromore.UploadTask;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 请求失败的处理：kind 0 与 3 记下激活上报的失败，kind 1 把意见反馈的失败交给反馈回调，kind 2 把收益上报的失败交给上传器重试。
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public ErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Throwable error) {
        switch (kind) {
            // 激活上报失败（target 为 ActivationReportTask）
            case 0:
                ActivationReporter.logFailure(((ActivationReportTask) target).session, -1, error.getMessage());
                return;
            // OAID 补报失败（target 为 ReportContext）
            case 3:
                ActivationReporter2.reportFailure((ReportContext) target, -1, error.getMessage());
                return;
            case 1:
                FeedbackSubmitter.postFailure((FeedbackListener) target, -1, error.getMessage());
                return;
            // Kind 2 and any other unlisted kind end up here, so target must be an UploadTask or
            // the cast throws ClassCastException. The uploader gets the store and record back
            // together with the error.
            default:
                UploadTask task = (UploadTask) target;
                task.uploader.onUploadFailed(task.store, task.record, error);
                return;
        }
    }
}
