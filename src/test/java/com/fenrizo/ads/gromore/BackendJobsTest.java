/*
 * Runs the ad layer's back-end jobs against a local BackendServer and checks what reaches it: the
 * activation report and its late OAID supplement, the ad-switch config with its 300-second
 * SharedPreferences cache, realtime revenue reports, and the privacy-read flag. Tests start the
 * layer through AdLayerStart or call RevenueReporter directly, steer connectivity through
 * Robolectric's network shadows, and read the pending-revenue JSON file in the files directory to
 * see what is waiting for a retry. Because reporters and caches are static, setUp resets the
 * pending store and the consent flag, and tearDown clears the URL, stops any second server and
 * stops the layer.
 */
package com.fenrizo.ads.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ads.mediation.MediationBaseManager;
import com.byazt.kwh.or;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.settings.SettingsActivity;
import com.google.gson.JsonObject;
import com.njxh.gjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.AdConfig;
import unnamed.AdFacade;
import unnamed.AdHandler;
import unnamed.AdListener;
import unnamed.AdLoadCoordinator;
import unnamed.AdRequest;
import unnamed.AdShowController;
import unnamed.AdSwitchSignalMonitor;
import unnamed.EcpmInfo;
import unnamed.EcpmSource;
import unnamed.FullScreenLoadListener;
import unnamed.GdtAdAdapter;
import unnamed.ServiceLocator;

/**
 * The ad layer's own back-end jobs against the back-end stand-in: activation, the ad-switch config and
 * its cache, realtime revenue with its pending file and flush job (and its report when an ad is shown), and the
 * privacy-read signal.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    private final BackendServer server = new BackendServer();
    /**
     * Created only by the retry test to stand for the back-end coming back on a new address; null
     * otherwise.
     */
    private BackendServer second;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        ServiceLocator.serverUrl = server.url();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("launch_prefs", 0).edit().putBoolean("user_agreement_accepted", true).commit();
        // A fixed Android ID so the activation payload can be compared against a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // A new process: the pending-revenue file of this run's files directory.
        RevenueReporter.pendingStore = null;
    }

    @After
    public void tearDown() {
        ServiceLocator.serverUrl = null;
        server.stop();
        // Only stopped when a test created it.
        if (second != null) second.stop();
        AdLayerStart.stop();
    }

    /**
     * Each pass moves the looper clock 100 ms and sleeps 50 ms, so at most 60 passes give about 6
     * s of virtual time for scheduled retries and delayed posts to fire; a timeout is left to the
     * following assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // region activation

    private SharedPreferences activationPrefs() {
        // The activation job keeps its flags in this preferences file.
        return app.getSharedPreferences("gromore_activation", 0);
    }

    private int reportCount() {
        // Reads the reportCount field of the first stored activation, or 0 when none has arrived,
        // so repeat sends show as a rising count on one record.
        return server.backend.activations().isEmpty() ? 0
                : server.backend.activations().get(0).get("reportCount").getAsInt();
    }

    @Test
    public void activationReportedOncePerKeyPlusOneLateOaidSupplement() throws Exception {
        AdRequest settings = AdLayerStart.testSettings();
        AdLayerStart.start(app, settings);
        // The flag is written once the report succeeds, so waiting on it waits for the upload.
        waitFor(() -> activationPrefs().getBoolean("activation_reported", false));

        assertEquals(1, server.backend.activations().size());
        JsonObject sent = server.backend.activations().get(0);
        assertEquals(settings.appId, sent.get("appId").getAsString());
        assertEquals("qq", sent.get("channel").getAsString());
        assertEquals("chengchema", sent.get("productName").getAsString());
        assertEquals("gjdt_test", sent.get("bundleName").getAsString());
        assertEquals("com.njxh.gjdt", sent.get("packageName").getAsString());
        assertEquals("a1b2c3d4e5f6", sent.get("androidId").getAsString());
        // The dedupe key joins package, channel, product name and bundle name with "|"; a second
        // start with the same four values finds it and sends nothing.
        String key = "com.njxh.gjdt|qq|chengchema|gjdt_test";
        assertTrue(activationPrefs().getBoolean("reported_" + key, false));
        // No pending timestamp remains once the report has gone out.
        assertFalse(activationPrefs().contains("pending_activation_time_" + key));

        // The next start of the app does not report again.
        GroMoreStartup.activateOaidFallback(app);
        // The pause gives a repeat report time to reach the server, so a count still at 1 proves
        // none was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reportCount());

        // An OAID that arrives after the report is sent once, as a supplement.
        OaidCallbackHandler late = new OaidCallbackHandler(GroMoreRuntime.coordinator.startup.activation, app, settings,
                new AtomicReference<>(), new CountDownLatch(1), new AtomicBoolean(true), new AtomicReference<>(),
                new AtomicBoolean(false));
        late.onOaid("oaid-late-1");
        // Only the first late OAID may go out; the extra pause after the count reaches 2 shows the
        // second was dropped, and the stored OAID is the first.
        late.onOaid("oaid-late-2");
        waitFor(() -> reportCount() == 2);
        Thread.sleep(300);
        assertEquals(2, reportCount());
        assertEquals("oaid-late-1", server.backend.activations().get(0).get("oaid").getAsString());
    }

    // endregion

    // region ad switch

    private SharedPreferences switchCache() {
        // The switch config is cached in this preferences file, with its resolve time under
        // resolved_at.
        return app.getSharedPreferences("gromore_ad_switch_cache_v2", 0);
    }

    @Test
    public void adSwitchConfigIsFetchedAndItsCacheServesFor300Seconds() throws Exception {
        AdLayerStart.start(app, AdLayerStart.testSettings());
        waitFor(() -> !server.backend.adSwitchQueries().isEmpty() && !GroMoreManager.isConfigExpired());

        // The first query carries the platform, channel, package and usbMode values the test
        // settings give.
        Map<String, String> query = server.backend.adSwitchQueries().get(0);
        assertEquals("android", query.get("system"));
        assertEquals("qq", query.get("channel"));
        assertEquals("com.njxh.gjdt", query.get("packageName"));
        assertEquals("0", query.get("usbMode"));
        assertTrue(GroMoreManager.isManualHalfMode());
        // A retry delay above 290 s means the next fetch is planned near the end of the 300 s
        // cache life.
        assertTrue(GroMoreManager.getRetryDelayMillis() > 290_000L);
        assertTrue(switchCache().getBoolean("ads_enabled", false));

        // Server gone within the 300 s: the cached config for the same request still applies.
        server.stop();
        // Fetch again with no server; the one-second pause and idle let it fail before half mode
        // is checked from the cache.
        AdSwitchSignalMonitor.INSTANCE.postSignal("network");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GroMoreManager.isManualHalfMode());

        // Past 300 s the cache no longer serves: ads are off until the server answers again.
        switchCache().edit().putLong("resolved_at", System.currentTimeMillis() - 301_000L).commit();
        AdSwitchSignalMonitor.INSTANCE.postSignal("network");
        waitFor(GroMoreManager::isConfigExpired);
        assertTrue(GroMoreManager.isConfigExpired());
        assertFalse(GroMoreManager.isManualHalfMode());
    }

    // endregion

    // region realtime revenue

    private static EcpmSource impression(String requestId) {
        // Every impression shares slot, eCPM and network name; only the request id differs, and
        // that id is what dedupe and the pending file key on.
        EcpmInfo info = new EcpmInfo();
        info.requestId = requestId;
        info.slotId = "102345678";
        info.ecpm = "12.50";
        info.sdkName = "pangle";
        // EcpmSource takes a lambda, so the source hands back this same info object on each call.
        return () -> info;
    }

    /**
     * Robolectric's active network gets INTERNET always and VALIDATED only when asked; the tests
     * treat a network without VALIDATED as offline.
     */
    private void online(boolean validated) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private String pendingFile() throws Exception {
        File file = new File(app.getFilesDir(), "gromore_revenue_pending.json");
        // A missing file reads as "", so contains checks are false before anything has been kept.
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void revenueUploadedOncePerImpression() throws Exception {
        online(true);
        AdRequest settings = AdLayerStart.testSettings();
        // A nanoTime suffix gives each run an id that no earlier dedupe record can match.
        String id = "req-" + System.nanoTime();
        RevenueReporter.reportRevenue(impression(id), "102345678", app, settings, "splash");
        waitFor(() -> server.backend.revenues().size() == 1);

        JsonObject sent = server.backend.revenues().get(0);
        assertEquals(id, sent.get("requestId").getAsString());
        assertEquals("102345678", sent.get("codeId").getAsString());
        // compareTo ignores scale, so "12.50" sent as 12.5 still matches.
        assertEquals(0, new BigDecimal("12.5").compareTo(sent.get("ecpm").getAsBigDecimal()));
        assertEquals("IMPRESSION", sent.get("eventType").getAsString());
        assertEquals(1, sent.get("impressionCount").getAsInt());
        assertEquals(settings.appId, sent.get("appId").getAsString());
        assertEquals("com.njxh.gjdt", sent.get("packageName").getAsString());
        // A successful upload removes the record from the pending file.
        waitFor(() -> !pendingFileContains(id));

        // The same impression again is dropped before sending: with the server gone it would stay pending.
        server.stop();
        RevenueReporter.reportRevenue(impression(id), "102345678", app, settings, "splash");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pendingFileContains(id));
    }

    @Test
    public void revenueReportedWhenALoadedFullScreenAdIsShown() throws Exception {
        online(true);
        AdLayerStart.start(app, AdLayerStart.testSettings());
        waitFor(() -> !server.backend.adSwitchQueries().isEmpty() && !GroMoreManager.isConfigExpired());
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Full-screen type 3 on the same slot id as the impression helper, so the reported codeId
        // can be compared.
        AdHandler gate = (AdHandler) AdFacade.showAd(screen, new AdConfig(3, 1, "102345678"),
                "ad_half_station_detail_open", AdListener.NO_OP);
        // The SDK's answer to this load, before its "no ad": an ad whose mediation manager has this show's eCPM.
        AdLoadCoordinator loader = (AdLoadCoordinator) ((GdtAdAdapter) ((AdHandler) ((AdShowController) gate.delegate)
                .fullScreenAd).delegate).target;
        String id = "req-" + System.nanoTime();
        MediationBaseManager manager = new MediationBaseManager();
        manager.showEcpm = impression(id).getShowEcpm();
        // The anonymous subclass ignores the listener and the show call; only getMediationManager
        // returns something, the manager carrying this show's eCPM.
        loader.adView = new or() {
            @Override
            public void setFullScreenVideoAdInteractionListener(Object listener) {
            }

            @Override
            public void showFullScreenVideoAd(Activity activity) {
            }

            @Override
            public MediationBaseManager getMediationManager() {
                return manager;
            }
        };
        ((FullScreenLoadListener) loader.listener).onLoaded();
        waitFor(() -> server.backend.revenues().size() == 1);
        assertEquals(id, server.backend.revenues().get(0).get("requestId").getAsString());
        assertEquals("102345678", server.backend.revenues().get(0).get("codeId").getAsString());
    }

    private boolean pendingFileContains(String text) {
        try {
            return pendingFile().contains(text);
        } catch (Exception e) {
            // The BooleanSupplier lambdas passed to waitFor cannot throw checked exceptions, so
            // read failures become an AssertionError here.
            throw new AssertionError(e);
        }
    }

    @Test
    public void revenueKeptInFileWhileUnreachableThenRetriedAndFlushedByJob() throws Exception {
        online(true);
        AdRequest settings = AdLayerStart.testSettings();
        server.stop();
        String first = "req-" + System.nanoTime();
        RevenueReporter.reportRevenue(impression(first), "102345678", app, settings, "splash");
        // retryCount 1 in the file means the first upload failed and the record was kept for a
        // retry.
        waitFor(() -> pendingFileContains("\"retryCount\":1"));
        assertTrue(pendingFileContains(first));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // A job is scheduled under this id while a record is pending.
        assertNotNull(jobs.getPendingJob(241077549));

        // The server is back: the scheduled retry sends the kept record.
        second = new BackendServer();
        second.start(0);
        // Only the URL is switched; the scheduled retry must fire as waitFor advances the clock
        // and send the kept record.
        ServiceLocator.serverUrl = second.url();
        waitFor(() -> second.backend.revenues().size() == 1);
        assertEquals(first, second.backend.revenues().get(0).get("requestId").getAsString());
        waitFor(() -> !pendingFileContains(first));
        assertFalse(pendingFileContains(first));

        // Offline the record waits in the file; the flush job sends it once the network is back.
        online(false);
        String later = "req-" + System.nanoTime();
        RevenueReporter.reportRevenue(impression(later), "102345678", app, settings, "banner");
        // Offline, the reporter keeps the record and sends nothing, so the second server's count
        // stays at 1.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pendingFileContains(later));
        assertEquals(1, second.backend.revenues().size());

        online(true);
        RevenueFlushJobService job = Robolectric.buildService(RevenueFlushJobService.class).create().get();
        // onStartJob returning true says the job keeps running after return; the flush then
        // finishes on its own thread and marks the job finished.
        assertTrue(job.onStartJob(null));
        waitFor(() -> second.backend.revenues().size() == 2 && !pendingFileContains(later));
        assertEquals(later, second.backend.revenues().get(1).get("requestId").getAsString());
        assertFalse(pendingFileContains(later));
        assertTrue(shadowOf(job).getIsJobFinished());
    }

    // endregion

    // region privacy read

    private static void touchUp(AgreementActivity page) {
        WebView web = page.findViewById(R.id.wv_agreement);
        // A finger lifted at (10, 10) on the agreement WebView is the event the read check runs
        // on.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void privacyPageReadToItsEndIsSignalled() throws Exception {
        SharedPreferences privacy = app.getSharedPreferences("gromore_privacy", 0);
        Intent agreement = new Intent(app, AgreementActivity.class)
                .putExtra("extra_page_url", AgreementActivity.USER_AGREEMENT_URL);
        // Touched with the layer stopped and the user-agreement URL loaded: no flag is written.
        touchUp(Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get());
        assertFalse(privacy.getBoolean("privacy_read", false));

        AdLayerStart.start(app, AdLayerStart.testSettings());
        waitFor(() -> !server.backend.adSwitchQueries().isEmpty());
        // No URL extra, so the page falls back to the privacy-policy URL; with the layer started
        // the touch records the read.
        touchUp(Robolectric.buildActivity(AgreementActivity.class).setup().get());
        assertTrue(privacy.getBoolean("privacy_read", false));
        // The stored flag goes out as privacyRead=1 on a later switch query.
        waitFor(() -> server.backend.adSwitchQueries().stream().anyMatch(q -> "1".equals(q.get("privacyRead"))));
        assertTrue(server.backend.adSwitchQueries().stream().anyMatch(q -> "1".equals(q.get("privacyRead"))));
    }

    // endregion
}
