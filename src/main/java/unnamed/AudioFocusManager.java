/*
 * Listens for audio focus changes. On a transient loss it empties the shared queue and wakes every
 * thread waiting on the static lock, unless the listen-during-call preference is on. The
 * constructor loads that preference into a static flag that all instances share.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public static final Object lock = new Object();
    public final ArrayList pending = new ArrayList<>();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
    public static boolean listenToVoiceDuringCall;
    public final Context context;

    public AudioFocusManager(Context c) {
        context = c;
        AudioManager audioManager = (AudioManager) c.getSystemService("audio");
        boolean listenDuringCall = PreferenceUtils.getBoolean(c, "LISTEN_TO_VOICE_DURING_CALL", false);
        // Static, so each new instance overwrites the value for all others.
        listenToVoiceDuringCall = listenDuringCall;
        PreferenceUtils.getInt(c, 0, "MUSIC_VOLUME_MODE");
    }

    public final void clearPending() {
        queue.clear();
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // -2 is AudioManager.AUDIOFOCUS_LOSS_TRANSIENT; permanent losses and focus gains leave the
        // queue alone.
        if (i == -2 && !listenToVoiceDuringCall) {
            clearPending();
        }
    }
}
