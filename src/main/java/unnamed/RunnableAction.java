package unnamed;

import android.media.AudioRecord;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * One runnable whose behaviour is picked by kind; target holds the object that kind works on.
 */
public final class RunnableAction implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds kind 31: hands a successful feedback result (the id is in result.target) to its
     * listener.
     */
    public RunnableAction(FeedbackListener listener, ListenerAdapter result) {
        this(31, new Object[]{listener, result});
    }

    @Override
    public final void run() {
        switch (kind) {
            // 收益上传失败后的定时重试：允许再次排重试，然后补传全部待传记录
            case 25: {
                com.fenrizo.ads.gromore.RevenueUploader uploader = (com.fenrizo.ads.gromore.RevenueUploader) target;
                synchronized (uploader) {
                    uploader.retryScheduled = false;
                }
                uploader.flushPending(null);
                return;
            }
            // 常用地点删除完成后提示
            case 9: {
                com.fenrizo.project.ui.navigation.CommonPlacesActivity activity =
                        (com.fenrizo.project.ui.navigation.CommonPlacesActivity) target;
                android.widget.Toast.makeText(activity, com.njxh.gjdt.R.string.common_places_deleted,
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            case 31: {
                Object[] args = (Object[]) target;
                ((FeedbackListener) args[0]).onFeedbackSubmitted(((ListenerAdapter) args[1]).target);
                return;
            }
            // A tab fragment shown again asks for the window insets anew, since they were not
            // dispatched to it while hidden.
            case 4: {
                InsetsFragment fragment = (InsetsFragment) target;
                View root = fragment.getView();
                if (root != null && !fragment.isHidden()) {
                    ViewCompat.requestApplyInsets(root);
                    fragment.insetsApplied = true;
                }
                return;
            }
            // Decibel record loop: each buffer read becomes one level, posted to the sampler's
            // callback on the main thread at most every 100 ms, until the sampler stops recording.
            case 19: {
                SoundSampler sampler = (SoundSampler) target;
                short[] buffer = new short[sampler.bufferSize / 2];
                long lastPost = 0L;
                while (sampler.recording) {
                    AudioRecord recorder = sampler.recorder;
                    int read = recorder == null ? -1 : recorder.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    long now = android.os.SystemClock.uptimeMillis();
                    if (read > 0 && now - lastPost >= 100L) {
                        lastPost = now;
                        double decibel = SoundSampler.toDecibel(buffer, read);
                        sampler.handler.post(() -> {
                            if (sampler.recording) {
                                sampler.callback.onDecibel(decibel);
                            }
                        });
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
