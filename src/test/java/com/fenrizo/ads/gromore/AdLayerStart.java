package com.fenrizo.ads.gromore;

import android.app.Application;
import android.content.Intent;

import com.fenrizo.project.activity.StartActivity;

import org.robolectric.Robolectric;

import unnamed.AdGlobalConfig;
import unnamed.AdRequest;
import unnamed.AdSwitchSignalMonitor;
import unnamed.PrimaryProvider;

/**
 * Test support (not a test): the ad layer's start past the shipped YOUR_ id check, with the tests' own settings.
 * The shipped ids stay; the tests never make an id for the app.
 */
final class AdLayerStart {

    private AdLayerStart() {
    }

    /** The app's ad settings object with test ids. */
    static AdRequest testSettings() {
        AdRequest settings = new AdRequest("5001121", "公交地铁");
        settings.channel = "QQ";
        settings.productCode = "chengchema";
        settings.productType = "3";
        settings.appMark = "gjdt_test";
        settings.track = "gjdt_track";
        settings.appKey = "";
        settings.debug = true;
        settings.timeoutMillis = 10000;
        settings.useMediation = true;
        return settings;
    }

    /**
     * The app launched after consent (initAds builds the controller and stops at the shipped ids), then the same
     * start initAds makes past its id check, given the test settings.
     */
    static void start(Application app, AdRequest settings) {
        app.getSharedPreferences("launch_prefs", 0).edit().putBoolean("user_agreement_accepted", true).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setClassName(app, StartActivity.class.getName());
        Robolectric.buildActivity(StartActivity.class, launcher).setup();
        StartActivity.startAdLayer(app, settings);
    }

    /**
     * A new process for the next test: the layer is stopped again, as before any start. Robolectric ends the
     * background loopers after each test, so the signal monitor starts its thread again on the next start.
     */
    static void stop() {
        AdGlobalConfig.sdkInitialized = false;
        synchronized (GroMoreRuntime.coordinator.state) {
            GroMoreRuntime.coordinator.state.configured = false;
        }
        synchronized (GroMoreManager.sdkState) {
            GroMoreManager.sdkState.initialized = false;
            GroMoreManager.sdkState.switchConfig = null;
            GroMoreManager.sdkState.adsEnabledFlag = null;
        }
        AdSwitchSignalMonitor monitor = AdSwitchSignalMonitor.INSTANCE;
        synchronized (monitor.lock) {
            monitor.monitoring = false;
            monitor.handler = null;
        }
        PrimaryProvider provider = PrimaryProvider.DEFAULT;
        synchronized (provider.lock) {
            provider.handler = null;
            provider.fetching = false;
            provider.pending = null;
        }
    }
}
