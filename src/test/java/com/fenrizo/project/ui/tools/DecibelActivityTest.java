/*
 * Robolectric tests that drive DecibelActivity through its start/stop button. They check the level
 * text, the button label, the latest toast, and the activity's running and sampler flags. Before
 * the activity is built, microphone permission is either granted on the application shadow or left
 * ungranted so the request path runs. One test feeds the recorder a constant sample so the
 * expected level is a fixed number. Another installs a shadow whose getState reports an
 * uninitialised recorder. After starting, each test idles the main looper so posted UI work runs
 * before the assertions.
 */
package com.fenrizo.project.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.widget.TextView;

import com.njxh.gjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Decibel meter: microphone permission, recording with the level shown, the start/stop
 * toggle and a recorder that does not initialise.
 */
@RunWith(RobolectricTestRunner.class)
public class DecibelActivityTest {

    /** A microphone the system cannot open: the recorder stays uninitialised. */
    @Implements(AudioRecord.class)
    public static class UninitialisedAudioRecord {
        @Implementation
        protected int getState() {
            // Returning this constant from getState makes the recorder look as if it could not be
            // opened. The test that uses this shadow then expects the failure toast and a stopped
            // meter.
            return AudioRecord.STATE_UNINITIALIZED;
        }
    }

    /**
     * Reads a view's current text through a TextView cast. btnControl is read the same way, so
     * that view must be a TextView or a subclass such as Button.
     */
    private static String text(DecibelActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        // Resolves a string resource through the test application, so label checks follow whatever
        // the resource files hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void grantMicrophone() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting on the application shadow before buildActivity lets the permission check pass
        // without a system dialog. The denied test skips this call and so reaches the request
        // path.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void grantedMicrophoneShowsTheLevelUntilStopped() throws InterruptedException {
        grantMicrophone();
        // A steady tone of amplitude 1000: 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every requested slot from offsetInShorts onward is set to 1000, so each read has
                // constant amplitude whatever buffer size the sampler asks for. Returning
                // sizeInShorts reports a full read.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        // setup() runs the create, start, resume and visible steps, so the layout exists. Before
        // any click the level text must read 0.0 dB.
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        assertEquals("0.0 dB", text(activity, R.id.tvDbValue));

        activity.findViewById(R.id.btnControl).performClick();
        // The label is checked straight after the click with no idling, so the switch to the stop
        // string has to happen during the click itself.
        assertEquals(string(R.string.tool_decibel_stop), text(activity, R.id.btnControl));
        // Each round sleeps 10 ms of wall time and then advances the main looper by 100 ms. It
        // runs at most 100 rounds and leaves as soon as the text is no longer 0.0 dB. The
        // wall-clock sleep gives work off the main looper time to run.
        for (int i = 0; i < 100 && "0.0 dB".equals(text(activity, R.id.tvDbValue)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The level is shown with one decimal and a space before dB, so 60 becomes 60.0 dB.
        assertEquals("60.0 dB", text(activity, R.id.tvDbValue));
        // The meter view's currentDecibel is checked only after 300 more ms of looper time, and
        // must then be 60 within 0.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(60f, activity.meterView.currentDecibel, 0.1f);

        // A second click must, without any idling, restore the start label and leave the sampler's
        // recording flag false.
        activity.findViewById(R.id.btnControl).performClick();
        assertEquals(string(R.string.tool_decibel_start), text(activity, R.id.btnControl));
        assertFalse(activity.soundSampler.recording);
    }

    @Test
    public void deniedMicrophoneShowsItsMessage() {
        // No permission is granted here, so the click leads to a RECORD_AUDIO request recorded on
        // the activity shadow, which the test then reads back.
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        activity.findViewById(R.id.btnControl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The user refuses the system dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The result is delivered by calling onRequestPermissionsResult directly with the
        // request's own code and permissions and a denied grant array. Idling afterwards lets the
        // resulting toast and label updates run.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // A denial must show the permission-denied toast and return the activity to its stopped
        // state: start label and running false.
        assertEquals(string(R.string.tool_decibel_permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.tool_decibel_start), text(activity, R.id.btnControl));
        assertFalse(activity.running);
    }

    @Test
    @Config(shadows = UninitialisedAudioRecord.class)
    public void recorderThatFailsToInitialiseShowsItsMessage() {
        // Permission is granted here, so the click passes the permission step and reaches the
        // recorder, whose shadowed getState reports failure.
        grantMicrophone();
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        activity.findViewById(R.id.btnControl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The failure toast is compared with a literal rather than a string resource, so a change
        // to the activity's message has to be made here too. The label, the running flag and the
        // 0.0 dB text confirm that nothing started.
        assertEquals("录音初始化失败", ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.tool_decibel_start), text(activity, R.id.btnControl));
        assertFalse(activity.running);
        assertEquals("0.0 dB", text(activity, R.id.tvDbValue));
    }
}
