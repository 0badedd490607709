/*
 * Tests FeedbackActivity against a BackendServer started for each test. Setup stores the consent
 * flag and launches StartActivity before building the form; teardown clears serverUrl and stops
 * the server. submit fills both fields and clicks send, and waitFor polls the main looper while
 * the request runs. The tests check the character counter, that blank fields are refused without
 * sending, the JSON fields the backend receives, and that a failed send keeps the screen open with
 * the button enabled again.
 */
package com.fenrizo.project.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrizo.project.activity.StartActivity;
import com.google.gson.JsonObject;
import com.njxh.gjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.ServiceLocator;

/**
 * The feedback form: counter, the two refusals, sending to the back-end stand-in and both replies.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server.
     */
    private final BackendServer server = new BackendServer();
    private FeedbackActivity screen;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        ServiceLocator.serverUrl = server.url();
        // The app as launched after consent: StartActivity sets up the ad settings the report identity reads.
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before StartActivity reads it.
        app.getSharedPreferences("launch_prefs", 0).edit().putBoolean("user_agreement_accepted", true).commit();
        // StartActivity is built with a MAIN/LAUNCHER intent, as the system would launch it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName(app, StartActivity.class.getName());
        Robolectric.buildActivity(StartActivity.class, launcher).setup();
        screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ServiceLocator.serverUrl = null;
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s. Unlike the subway helper this does not assert, so
        // callers check the condition afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs anything posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String content, String contact) {
        screen.contentInput.setText(content);
        screen.phoneInput.setText(contact);
        screen.submitButton.performClick();
    }

    @Test
    public void counterFollowsTextAndEmptyFieldsAreRefused() throws Exception {
        TextView count = screen.findViewById(R.id.feedbackCount);
        assertEquals("0/500", count.getText().toString());
        screen.contentInput.setText("公交太挤");
        // Counts characters: four Chinese characters give 4/500.
        assertEquals("4/500", count.getText().toString());

        // Whitespace-only content is refused like empty content.
        submit("   ", "13800000000");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        submit("公交太挤", " ");
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.submitButton.isEnabled());
        // Gives a request that should not have been sent time to reach the server before checking
        // that none arrived.
        Thread.sleep(300);
        assertTrue(server.backend.feedbacks().isEmpty());
    }

    @Test
    public void validFormIsSentThenScreenCloses() throws Exception {
        // The content is padded with spaces; the sent value has them trimmed.
        submit("  站点信息有误  ", "13800000000");
        // The button is disabled while the request is in flight, which prevents a second send.
        assertFalse(screen.submitButton.isEnabled());
        waitFor(() -> screen.isFinishing());

        assertTrue(screen.isFinishing());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> received = server.backend.feedbacks();
        assertEquals(1, received.size());
        JsonObject sent = received.get(0);
        assertEquals("站点信息有误", sent.get("feedbackContent").getAsString());
        assertEquals("13800000000", sent.get("contact").getAsString());
        assertEquals("com.njxh.gjdt", sent.get("packageName").getAsString());
        assertEquals("qq", sent.get("channel").getAsString());
    }

    @Test
    public void serverErrorKeepsScreenAndEnablesButtonAgain() throws Exception {
        // With the server stopped, the request fails.
        server.stop();
        submit("站点信息有误", "13800000000");
        assertFalse(screen.submitButton.isEnabled());
        waitFor(() -> screen.submitButton.isEnabled());

        assertTrue(screen.submitButton.isEnabled());
        assertFalse(screen.isFinishing());
        // The actual toast is the assertion message, so a mismatch shows what was shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("提交失败："));
    }
}
