/*
 * Drives the ad layer end to end under Robolectric against a local BackendServer, with the user
 * agreement already accepted so no consent dialog intervenes. Each test points ServiceLocator at
 * that server, starts the layer through AdLayerStart when it needs ads live, and polls with
 * waitFor while idling the main looper, since fetches and callbacks finish on other threads.
 * Checks go through the static AdFacade and AdKeyValidator entry points and, for the close count,
 * reach into the wrappers a load builds to fire the close callback by hand. tearDown clears the
 * static URL and stops the layer so the next test starts from a stopped layer.
 */
package com.fenrizo.ads.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.fenrizo.project.MainActivity;
import com.fenrizo.project.activity.StartActivity;
import com.fenrizo.project.feedback.FeedbackActivity;
import com.fenrizo.project.settings.SettingsActivity;
import com.njxh.gjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.AdConfig;
import unnamed.AdFacade;
import unnamed.AdGlobalConfig;
import unnamed.AdHandler;
import unnamed.AdKeyValidator;
import unnamed.AdListener;
import unnamed.AdShowController;
import unnamed.AdSwitchSignalMonitor;
import unnamed.ListenerRelay;
import unnamed.ScreenEventRouter;
import unnamed.ServiceLocator;
import unnamed.StateContainer;

/**
 * The ad layer: its start behind the id check, the splash and interstitial gates with no ad, the
 * per-format loads, the business-key rules and the ad-switch gate; the close-watching wrapper every load installs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * One server per test instance, started in setUp and stopped in tearDown.
     */
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // The ad layer reads this static URL for every back-end call, so it must be set before
        // anything starts the layer.
        ServiceLocator.serverUrl = server.url();
        app = RuntimeEnvironment.getApplication();
        // With this flag stored, StartActivity skips its consent dialog and goes straight to its
        // launch path.
        app.getSharedPreferences("launch_prefs", 0).edit().putBoolean("user_agreement_accepted", true).commit();
    }

    @After
    public void tearDown() {
        // Static fields outlive a test in the same JVM, so the URL and the started layer are reset
        // here or the next test would see them.
        ServiceLocator.serverUrl = null;
        server.stop();
        AdLayerStart.stop();
    }

    /**
     * Polls up to 60 times, each pass running queued main-looper work and sleeping 50 ms, so it
     * gives up after about 3 s of wall time without failing; the assertion that follows reports a
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle so work posted by the step that met the condition has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app, StartActivity.class.getName());
        return intent;
    }

    /** Starts the layer with test settings and waits for the back-end's ad-switch config. */
    private void startWithConfig() throws InterruptedException {
        AdLayerStart.start(app, AdLayerStart.testSettings());
        // Waiting for the config not to be expired as well as for a query means the fetched answer
        // has been applied, not merely requested.
        waitFor(() -> !server.backend.adSwitchQueries().isEmpty() && !GroMoreManager.isConfigExpired());
    }

    private static int keyCheck(int adType, String key) {
        // The key is checked against a config of the given ad type; a null result means accepted,
        // which this maps to 0 so tests compare plain ints.
        AdConfig failure = AdKeyValidator.validateBusinessKey(new AdConfig(adType, 1, "slot"), key);
        return failure == null ? 0 : failure.code;
    }

    @Test
    public void shippedIdsKeepTheLayerStoppedUntilStartedWithSettings() throws Exception {
        // Launching the app alone must not start the layer.
        Robolectric.buildActivity(StartActivity.class, launcherIntent(app)).setup();
        assertFalse(AdGlobalConfig.sdkInitialized);
        // Before start even a known splash key is refused with -2, the same code the ad-switch
        // test waits for when ads are switched off.
        assertEquals(-2, keyCheck(1, "ad_splash_cold_start_primary"));
        // The pause gives any background start time to reach the server, so the two empty lists
        // show none happened.
        Thread.sleep(300);
        assertTrue(server.backend.adSwitchQueries().isEmpty());
        assertTrue(server.backend.activations().isEmpty());

        startWithConfig();
        assertTrue(AdGlobalConfig.sdkInitialized);
        assertEquals(0, keyCheck(1, "ad_splash_cold_start_primary"));
    }

    @Test
    public void splashWithNoFillEndsInMainBeforeTheTimeout() throws Exception {
        startWithConfig();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent(app)).setup().get();
        // Up to 25 passes, each advancing the looper clock by 200 ms, so at most 5 s of virtual
        // time for the splash to give up and open the next screen.
        for (int i = 0; i < 25 && shadowOf(start).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void interstitialGateRunsTheFollowUpAtOnceWhenNoAd() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AtomicInteger ran = new AtomicInteger();
        // Layer not started: the gate has no ad and runs the follow-up after one idle.
        AdFacade.showInterstitialGate(screen, "ad_half_station_detail_open", ran::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.get());

        startWithConfig();
        // Started but the SDK returns no ad, so the follow-up still runs, only after the load
        // fails.
        AdFacade.showInterstitialGate(screen, "ad_half_station_detail_open", ran::incrementAndGet);
        waitFor(() -> ran.get() == 2);
        assertEquals(2, ran.get());
    }

    @Test
    public void rewardFullScreenAndBannerLoadsReportTheirError() throws Exception {
        // These keys are marked on the back-end before start so the fetched config lets them
        // through to the load.
        server.backend.adKeys.put("ad_video_reward_coins", 1);
        server.backend.adKeys.put("ad_banner_home", 1);
        startWithConfig();
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        List<String> errors = new ArrayList<>();
        // Each row is an ad type and a business key; the type also names the slot and prefixes the
        // recorded error as "type:code".
        String[][] loads = {{"2", "ad_video_reward_coins"}, {"3", "ad_half_station_detail_open"}, {"4", "ad_banner_home"}};
        for (String[] load : loads) {
            AdFacade.showAd(screen, new AdConfig(Integer.parseInt(load[0]), 1, "test_slot_" + load[0]), load[1],
                    new AdListener() {
                        @Override
                        public void onError(int code, String message) {
                            errors.add(load[0] + ":" + code);
                        }
                    });
        }
        waitFor(() -> errors.size() == 3);
        // Errors arrive from separate loads in any order, so they are sorted before comparing.
        Collections.sort(errors);
        // Reward and full screen reach the SDK, which has no ad; a banner needs a container first.
        assertEquals(Arrays.asList("2:20001", "3:20001", "4:-9002"), errors);
    }

    @Test
    public void businessKeyRulesAndTheAdSwitchGate() throws Exception {
        startWithConfig();
        assertEquals(0, keyCheck(1, "ad_splash_cold_start_primary"));
        // An empty key, a bare prefix, a half-screen key under the splash type and an unknown
        // splash key each give their own code.
        assertEquals(-9101, keyCheck(1, ""));
        assertEquals(-9102, keyCheck(1, "ad_splash_"));
        assertEquals(-9103, keyCheck(1, "ad_half_station_detail_open"));
        assertEquals(-9104, keyCheck(1, "ad_splash_not_enabled"));

        // Developer mode on: the back-end switches ads off, and every key is refused.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // The signal makes the layer fetch the switch config again, now sent with developer mode
        // on.
        AdSwitchSignalMonitor.INSTANCE.postSignal("network");
        waitFor(() -> keyCheck(1, "ad_splash_cold_start_primary") == -2);
        assertEquals(-2, keyCheck(1, "ad_splash_cold_start_primary"));
    }

    @Test
    public void badAdExperienceDialogAfterEveryFifthAdCloseThroughTheLoadWrapper() throws Exception {
        startWithConfig();
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int close = 1; close <= 5; close++) {
            // A fresh splash load each round, so each close passes through a new wrapper and the
            // count lives outside the load.
            AdHandler splash = (AdHandler) AdFacade.loadAd(screen, "ad_splash_cold_start_primary", AdListener.NO_OP);
            // The casts follow the handler's delegate to the state holder whose callback the load
            // fills in once the SDK request is made.
            StateContainer state = (StateContainer) ((ScreenEventRouter) ((AdShowController) splash.delegate).ad).target;
            waitFor(() -> state.callback != null);
            // The SDK's close of this splash, through the relay the load gave it.
            ((ListenerRelay) state.callback).onClosed();
            // One second of virtual time lets the close handler post the dialog before the check;
            // rounds 1 to 4 must leave no dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(close == 5, ShadowDialog.getLatestDialog() != null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The complain button of the dialog opens the feedback screen from the host activity.
        dialog.findViewById(R.id.adFeedbackComplain).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
