/*
 * Turns microphone PCM into decibel readings. Buffers of short samples go through toDecibel, and
 * each result reaches the callback through the main-thread handler. The buffer is at least 4096
 * bytes, which also covers a negative error code from getMinBufferSize. stop clears the flag,
 * waits briefly for the worker, then stops and releases the recorder.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

/**
 * 分贝仪的录音采样器：在工作线程读取 44.1 kHz 单声道 16 位 PCM，每个缓冲区换算为一个分贝值，
 * 在主线程交给回调。录音器由权限回调创建并启动。
 */
public final class SoundSampler {

    /**
     * 采样结果回调（主线程）
     */
    public interface Callback {
        void onDecibel(double decibel);

        void onError(String message);
    }

    public final Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 录音缓冲区字节数，不小于系统最小值
     */
    public final int bufferSize = Math.max(AudioRecord.getMinBufferSize(44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
    /**
     * volatile so that writes made by stop are seen by other threads.
     */
    public volatile boolean recording;
    public volatile AudioRecord recorder;
    public Thread thread;

    public SoundSampler(Callback callback) {
        this.callback = callback;
    }

    /**
     * 把一段 PCM 样本换算为分贝：20·log10(RMS)，限定在 0..120
     */
    public static double toDecibel(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            // Each sample is widened to double before squaring, so summing many 16-bit squares
            // cannot overflow.
            sum += (double) samples[i] * samples[i];
        }
        double rms = count > 0 ? Math.sqrt(sum / count) : 0;
        // An RMS of 1 or less maps to 0 dB and avoids log10(0). For example, RMS 1000 gives 20*3 =
        // 60 dB, and full-scale 32767 gives about 90.3 dB.
        double decibel = rms > 1 ? 20 * Math.log10(rms) : 0;
        return Math.max(0, Math.min(120, decibel));
    }

    /**
     * 停止采样：结束录音线程，停止并释放录音器
     */
    public void stop() {
        // Cleared before joining so the worker can see it and finish.
        recording = false;
        Thread worker = thread;
        thread = null;
        // Skips the join when stop runs on the worker itself, which would otherwise wait on its
        // own thread; the wait is capped at 500 ms.
        if (worker != null && worker != Thread.currentThread()) {
            try {
                worker.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt status, then carries on releasing the recorder.
                Thread.currentThread().interrupt();
            }
        }
        AudioRecord current = recorder;
        // The field is nulled before release so nothing picks up a recorder that is being
        // released.
        recorder = null;
        if (current != null) {
            if (current.getState() == AudioRecord.STATE_INITIALIZED) {
                try {
                    current.stop();
                } catch (IllegalStateException ignored) {
                    // 未开始录音时 stop 会抛出，释放即可
                }
            }
            current.release();
        }
    }
}
