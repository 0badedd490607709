/*
 * Runs the app's launch screen. It first scores the device for emulator traits and closes the task
 * when the score reaches the threshold. Otherwise it shows the layout and either a consent dialog
 * or, once consent is stored in launch_prefs, starts ad setup and the splash flow. initAds builds
 * the ad configuration, swaps in a new AdController and hands an AdRequest to startAdLayer, which
 * starts the ad runtime, preloading, privacy setup and revenue reporting, each guarded by its own
 * once-only flag. The splash flow loads a primary splash ad and uses tasks posted to a main-looper
 * handler. The navigatedToMain, splashActive and splashShown flags are shared by the display and
 * navigation methods, so a late call after the screen has moved on does nothing.
 */
package com.fenrizo.project.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;

import com.ads.mediation.MediationAd;
import com.njxh.gjdt.R;
import com.fenrizo.ads.gromore.GroMoreInitializer;
import com.fenrizo.ads.gromore.GroMoreRuntime;
import com.fenrizo.ads.gromore.GroMoreStartup;
import com.fenrizo.project.App;
import com.fenrizo.project.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityTracker;
import unnamed.AdConfig;
import unnamed.AdConfigBuilder;
import unnamed.AdController;
import unnamed.AdGlobalConfig;
import unnamed.AdInitCallback;
import unnamed.AdInitListeners;
import unnamed.AdLogger;
import unnamed.AdFacade;
import unnamed.AdPreloader;
import unnamed.AdPrivacyConfig;
import unnamed.AdSdk;
import unnamed.AgreementClickListener;
import unnamed.AgreementLinkSpan;
import unnamed.BaseActivity;
import unnamed.ConfigLogger;
import unnamed.ControllerStartTask;
import unnamed.CoordinatorCallback;
import unnamed.EmulatorRules;
import unnamed.EmulatorSignals;
import unnamed.GroMoreConfigFactory;
import unnamed.GroMoreCoordinator;
import unnamed.AdRequest;
import unnamed.GroMoreState;
import unnamed.InitCompleteListener;
import unnamed.InitResultCallback;
import unnamed.ListenerDispatchTask;
import unnamed.LoadRequest;
import unnamed.LoadTask;
import unnamed.MediationConfig;
import unnamed.TaskRunnable2;
import unnamed.PendingLoad;
import unnamed.PendingLoadHolder;
import unnamed.LifecycleCallbacks;
import unnamed.NetworkChangeCallback;
import unnamed.NetworkMonitor;
import unnamed.RiskReport;
import unnamed.GroMoreSdkConfig;
import unnamed.AdResult2;
import unnamed.DeviceProbe;
import unnamed.LoadSlot;
import unnamed.SplashCallback;
import unnamed.SplashRunnable;
import unnamed.SplashTimerTask;

/**
 * Holds one launch attempt; startSplashFlow resets the boolean fields, and the navigation and
 * display methods read them as guards.
 */
public class StartActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public FrameLayout splashContainer;
    public ProgressBar progressBar;
    public TextView progressText;
    public View bottomContainer;
    /**
     * Set from AdFacade.loadAd in startSplashFlow; every path that drops it calls destroy first
     * and then nulls the field.
     */
    public AdResult2 primarySplashAd;
    /**
     * Released by the same paths as primarySplashAd; each release checks for null, so an empty
     * slot is skipped.
     */
    public AdResult2 backupSplashAd;
    public Dialog agreementDialog;
    /**
     * Last progress percent set by the flow: 0 at flow start and 100 when skipping.
     */
    public int progressValue;
    /**
     * Set once by startSplashFlow and never cleared in this class, so a second call on the same
     * instance does nothing.
     */
    public boolean splashStarted;
    /**
     * Once true, goToMain, skipToMain, showSplashContainer and showSplashAd all return without
     * acting.
     */
    public boolean navigatedToMain;
    /**
     * True after an ad's show call returned true; skipToMain does nothing while it is set, and
     * goToMain clears it.
     */
    public boolean splashShown;
    public boolean adLoaded;
    public boolean adExpired;
    public boolean waitingForAd;
    /**
     * Cleared by onDestroy, goToMain and skipToMain; showSplashContainer and showSplashAd act only
     * while it is true.
     */
    public boolean splashActive;
    /**
     * Runs the timer tasks on the UI thread; cancelPendingCallbacks removes the three member tasks
     * from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 8000 ms after the flow starts.
     */
    public final SplashRunnable timeoutRunnable = new SplashRunnable(this, 0);
    /**
     * Removed by showSplashContainer once the ad container is revealed.
     */
    public final SplashTimerTask fallbackRunnable = new SplashTimerTask(this, 0);
    /**
     * Same task type as fallbackRunnable but built with argument 1; posted with no delay when the
     * flow starts.
     */
    public final SplashTimerTask preloadRunnable = new SplashTimerTask(this, 1);
    /**
     * Stage passed to showSplashAd for the ad shown last; 0 means none has been shown in this
     * flow.
     */
    public int splashStage = 0;

    @Override
    public final boolean isFullscreenAllowed() {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Order matters: the device check runs before setContentView, so a blocked device never
        // inflates the layout. The ad SDK is touched only after the stored consent flag is true.
        super.onCreate(bundle);
        // Collect device traits to detect emulators; a risk score of 3 or more closes the app.
        DeviceProbe probe = new DeviceProbe();
        // The probe's own collections are taken first, so the loops below fill them in place.
        ArrayList installedPackages = (ArrayList) probe.fourth;
        ArrayList existingFiles = (ArrayList) probe.third;
        Map systemProperties = (LinkedHashMap) probe.second;
        probe.put("fingerprint", Build.FINGERPRINT);
        probe.put("model", Build.MODEL);
        probe.put("manufacturer", Build.MANUFACTURER);
        probe.put("brand", Build.BRAND);
        probe.put("device", Build.DEVICE);
        probe.put("product", Build.PRODUCT);
        probe.put("hardware", Build.HARDWARE);
        probe.put("board", Build.BOARD);
        probe.put("bootloader", Build.BOOTLOADER);
        probe.put("display", Build.DISPLAY);
        probe.put("tags", Build.TAGS);
        List abis = Arrays.asList(Build.SUPPORTED_ABIS);
        String abiList;
        // Joins the non-empty ABI names with commas: [arm64-v8a, "", armeabi-v7a] gives
        // arm64-v8a,armeabi-v7a, and a list with no usable name stores null.
        if (abis != null && !abis.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String abi : (List<String>) abis) {
                if (abi != null && abi.length() != 0) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append(abi);
                }
            }
            abiList = builder.length() != 0 ? builder.toString() : null;
        } else {
            abiList = null;
        }
        probe.put("supportedAbis", abiList);
        // Reads the first 10 listed property names through reflection on
        // android.os.SystemProperties.get. Any failure, including the class or method being
        // unavailable, yields null for that key.
        for (int i = 0; i < 10; i++) {
            String key = EmulatorSignals.SYSTEM_PROPERTIES[i];
            String raw;
            if (key == null) {
                raw = null;
            } else {
                try {
                    Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                            .invoke(null, key);
                    raw = EmulatorSignals.trimToNull(result instanceof String ? (String) result : null);
                } catch (Throwable e) {
                    raw = null;
                }
            }
            String property = EmulatorSignals.trimToNull(raw);
            // Values that trimToNull reduces to null are dropped, so a property that is absent is
            // never scored.
            if (systemProperties != null && key != null && property != null) {
                systemProperties.put(key, property);
            }
        }
        // Checks the first 15 listed paths. A path is recorded only when File.exists returns true,
        // and an exception during the check counts as absent.
        for (int i = 0; i < 15; i++) {
            String path = EmulatorSignals.FILE_PATHS[i];
            if (path != null) {
                try {
                    if (!new File(path).exists()) {
                        continue;
                    }
                } catch (Throwable e) {
                    continue;
                }
                String normalized = EmulatorSignals.trimToNull(path);
                if (normalized != null) {
                    existingFiles.add(normalized);
                }
            }
        }
        // Checks the first 7 listed package names. getPackageInfo throws when the package is not
        // installed, so reaching the add step means the package is present.
        for (int i = 0; i < 7; i++) {
            String packageName = EmulatorSignals.PACKAGES[i];
            if (packageName != null) {
                try {
                    PackageManager packageManager = getPackageManager();
                    if (packageManager == null) {
                        continue;
                    }
                    packageManager.getPackageInfo(packageName, 0);
                } catch (Throwable e) {
                    continue;
                }
                String normalized = EmulatorSignals.trimToNull(packageName);
                if (normalized != null) {
                    installedPackages.add(normalized);
                }
            }
        }
        // Unmodifiable snapshots of the four probe results; all scoring below reads only these.
        Map buildValues = Collections.unmodifiableMap(new LinkedHashMap<>((LinkedHashMap) probe.first));
        Map properties = Collections.unmodifiableMap(new LinkedHashMap<>(systemProperties));
        List files = Collections.unmodifiableList(new ArrayList<>(existingFiles));
        List packages = Collections.unmodifiableList(new ArrayList<>(installedPackages));
        // Each signal is added with a weight: fingerprint markers pass 1, the other Build-field
        // markers pass 2.
        RiskReport report = new RiskReport(1);
        EmulatorRules.checkValue(report, "build.fingerprint", (String) buildValues.get("fingerprint"),
                EmulatorRules.FINGERPRINT_MARKERS, 1);
        EmulatorRules.checkValue(report, "build.model", (String) buildValues.get("model"),
                EmulatorRules.MODEL_MARKERS, 2);
        EmulatorRules.checkValue(report, "build.manufacturer", (String) buildValues.get("manufacturer"),
                EmulatorRules.MANUFACTURER_MARKERS, 2);
        EmulatorRules.checkValue(report, "build.hardware", (String) buildValues.get("hardware"),
                EmulatorRules.HARDWARE_MARKERS, 2);
        EmulatorRules.checkValue(report, "build.product", (String) buildValues.get("product"),
                EmulatorRules.PRODUCT_MARKERS, 2);
        EmulatorRules.checkValue(report, "build.board", (String) buildValues.get("board"),
                EmulatorRules.BOARD_MARKERS, 2);
        String brand = EmulatorRules.normalize((String) buildValues.get("brand"));
        String device = EmulatorRules.normalize((String) buildValues.get("device"));
        // Counts only when both normalized brand and device start with generic; the detail keeps
        // the raw values, with null written as an empty string.
        if (brand != null && brand.startsWith("generic") && device != null && device.startsWith("generic")) {
            String rawBrand = (String) buildValues.get("brand");
            String rawDevice = (String) buildValues.get("device");
            RiskReport.add(report, "build.genericBrandDevice", 1,
                    "brand=" + (rawBrand == null ? "" : rawBrand) + ", device=" + (rawDevice == null ? "" : rawDevice));
        }
        // Adds weight 1 when containsAny matches x86 or x86_64 in the normalized ABI list.
        if (EmulatorRules.containsAny(EmulatorRules.normalize((String) buildValues.get("supportedAbis")), "x86",
                "x86_64")) {
            String abiValue = (String) buildValues.get("supportedAbis");
            RiskReport.add(report, "build.x86Abi", 1, abiValue == null ? "" : abiValue);
        }
        // A qemu flag of 1 or true adds weight 3, equal to the block threshold checked below.
        String qemu = EmulatorRules.normalize((String) properties.get("ro.kernel.qemu"));
        if ("1".equals(qemu) || "true".equals(qemu)) {
            String rawQemu = (String) properties.get("ro.kernel.qemu");
            RiskReport.add(report, "system.ro.kernel.qemu", 3, rawQemu == null ? "" : rawQemu);
        }
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            String key = (String) entry.getKey();
            // ro.kernel.qemu is skipped here because it was scored above, so a matching qemu value
            // is not counted twice.
            if ("ro.kernel.qemu".equals(key)
                    || !EmulatorRules.containsAny(EmulatorRules.normalize((String) entry.getValue()),
                            EmulatorRules.PROPERTY_MARKERS)) {
                continue;
            }
            String signalName = "system." + key;
            String value = (String) entry.getValue();
            if (value == null) {
                value = "";
            }
            RiskReport.add(report, signalName, 2, value);
        }
        // All found files form one signal of weight 2, and all found packages another, however
        // many entries each list has.
        if (!files.isEmpty()) {
            RiskReport.add(report, "filesystem", 2, EmulatorRules.join(files));
        }
        if (!packages.isEmpty()) {
            RiskReport.add(report, "packages", 2, EmulatorRules.join(packages));
        }
        // The threshold is inclusive, so a score of exactly 3 blocks the launch.
        boolean blocked = report.score >= 3;
        LinkedHashMap signals = (LinkedHashMap) report.signals;
        Collections.unmodifiableMap(new LinkedHashMap<>(signals));
        if (blocked) {
            // Tries to close the whole task, then every activity of the affinity, then only this
            // one; each step runs only if the previous one throws. The return keeps the rest of
            // onCreate from running.
            try {
                finishAndRemoveTask();
            } catch (Throwable e) {
                try {
                    finishAffinity();
                } catch (Throwable e2) {
                    finish();
                }
            }
            return;
        }
        setContentView(R.layout.activity_start);
        splashContainer = findViewById(R.id.splashAdContainer);
        progressBar = findViewById(R.id.splashProgressBar);
        progressText = findViewById(R.id.splashProgressText);
        bottomContainer = findViewById(R.id.splashBottomContainer);
        // Starts the bar at 0% before either branch is chosen.
        updateProgress(0);
        applyWindowInsets(bottomContainer, false, false, false, true);
        // With stored consent, ads and the splash start at once. Without it, only the dialog is
        // shown and nothing ad-related runs from onCreate.
        if (getSharedPreferences("launch_prefs", 0).getBoolean("user_agreement_accepted", false)) {
            initAds();
            startSplashFlow();
        } else if (agreementDialog == null || !agreementDialog.isShowing()) {
            agreementDialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            agreementDialog.requestWindowFeature(1);
            agreementDialog.setContentView(R.layout.dialog_user_agreement);
            // Neither back nor an outside touch can dismiss it, so the user has to press one of
            // the buttons.
            agreementDialog.setCancelable(false);
            agreementDialog.setCanceledOnTouchOutside(false);
            TextView disagree = agreementDialog.findViewById(R.id.tv_dialog_disagree);
            TextView agree = agreementDialog.findViewById(R.id.tv_dialog_agree);
            TextView close = agreementDialog.findViewById(R.id.tv_dialog_close);
            TextView content = agreementDialog.findViewById(R.id.tv_dialog_content);
            if (content != null) {
                String text = getString(R.string.user_agreement_dialog_message);
                SpannableString spannable = new SpannableString(text);
                String userTitle = getString(R.string.agreement_user_title);
                // The user-agreement span is added without checking the result. For privacy, if
                // the localized title is not found, the literal text 隐私协议 is tried with a task
                // built with argument 4.
                addLinkSpan(spannable, userTitle, new SplashRunnable(this, 2));
                String privacyTitle = getString(R.string.agreement_privacy_title);
                if (!addLinkSpan(spannable, privacyTitle, new SplashRunnable(this, 3))) {
                    addLinkSpan(spannable, "隐私协议", new SplashRunnable(this, 4));
                }
                content.setText(spannable);
                // LinkMovementMethod lets the spans receive clicks, and highlight color 0 removes
                // the pressed tint.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setHighlightColor(0);
            }
            // Disagree and close share one listener built with argument 0; agree gets its own,
            // built with argument 1.
            AgreementClickListener exitListener = new AgreementClickListener(this, 0);
            disagree.setOnClickListener(exitListener);
            close.setOnClickListener(exitListener);
            agree.setOnClickListener(new AgreementClickListener(this, 1));
            Window window = agreementDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the dialog layout's own background show,
                // with a 45% dim behind it.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setDimAmount(0.45f);
            }
            agreementDialog.show();
            // Width is the smaller of the large-dialog dimension and the screen width minus 48 dp.
            // At density 3 on a 1080 px screen the cap is 1080 - 144 = 936 px. Height -2 is
            // WRAP_CONTENT.
            if (window != null) {
                int dialogWidth = getResources().getDimensionPixelSize(R.dimen.dialog_width_large);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int margin48 = Math.round(metrics.density * 48.0f);
                int maxWidth = metrics.widthPixels - margin48;
                window.setLayout(Math.min(dialogWidth, maxWidth), -2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // splashActive is cleared first so callbacks still queued see an inactive screen. The
        // dialog is dismissed before super so its window does not outlive the activity.
        splashActive = false;
        cancelPendingCallbacks();
        if (primarySplashAd != null) {
            primarySplashAd.destroy();
            primarySplashAd = null;
        }
        if (backupSplashAd != null) {
            backupSplashAd.destroy();
            backupSplashAd = null;
        }
        dismissAgreementDialog();
        super.onDestroy();
    }

    public final boolean addLinkSpan(SpannableString spannable, String title, Runnable action) {
        String text = spannable.toString();
        String bracketed = "\u300a" + title + "\u300b";
        int start = text.indexOf(bracketed);
        int length;
        if (start >= 0) {
            length = bracketed.length();
        } else {
            start = text.indexOf(title);
            if (start < 0) {
                return false;
            }
            length = title.length();
        }
        spannable.setSpan(new AgreementLinkSpan(this, action), start, start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    public final void dismissAgreementDialog() {
        // Dismisses only when showing, then always drops the reference, so later calls do nothing.
        if (agreementDialog != null) {
            if (agreementDialog.isShowing()) {
                agreementDialog.dismiss();
            }
            agreementDialog = null;
        }
    }

    public final void initAds() {
        // The consent flag is read again here, so this path cannot start the SDK without stored
        // agreement.
        Context application = (App) getApplication();
        if (application != null
                && application.getSharedPreferences("launch_prefs", 0).getBoolean("user_agreement_accepted", false)) {
            AdFacade facade = AdFacade.instance;
            // compareAndSet claims facade.initialized before any work, so any call after the claim
            // returns at once.
            if (!facade.initialized.compareAndSet(false, true)) {
                return;
            }
            MediationConfig encryptConfig = new MediationConfig();
            encryptConfig.appId = "YOUR_MEDIATION_APP_ID";
            encryptConfig.appKey = "";
            encryptConfig.secondaryAppId = "YOUR_MEDIATION_SECONDARY_APP_ID";
            // encryptConfig is nested inside rootConfig with flag false, and only rootConfig is
            // attached to the options.
            MediationConfig rootConfig = new MediationConfig(encryptConfig, false);
            AdConfigBuilder options = new AdConfigBuilder();
            options.appId = "YOUR_GROMORE_APP_ID";
            options.appName = application.getString(R.string.app_name);
            options.debug = true;
            options.useMediation = true;
            // 10 s timeout; the request built below copies it only when it is positive.
            options.timeoutMillis = 10000;
            options.analyticsKey = "YOUR_ANALYTICS_APP_KEY";
            options.analyticsSecret = "";
            options.channel = "qq";
            options.productCode = "chengchema";
            options.productType = "3";
            options.appKey = "YOUR_APP_KEY";
            options.extraData = "";
            options.mediationConfig = rootConfig;
            AdInitListeners initConfig = new AdInitListeners();
            // Success and failure are two separate AdInitCallback instances bound to the same
            // facade.
            initConfig.successCallback = new AdInitCallback(facade);
            initConfig.logger = new AdLogger(0);
            initConfig.failureCallback = new AdInitCallback(facade);
            // The second listeners object copies the three references, so options and initConfig
            // share the same callback instances.
            AdInitListeners listeners = new AdInitListeners();
            listeners.successCallback = initConfig.successCallback;
            listeners.logger = initConfig.logger;
            listeners.failureCallback = initConfig.failureCallback;
            options.listeners = listeners;
            AdConfig config = new AdConfig(options);
            AdSdk.appContext = application.getApplicationContext();

            // Cancel a load still pending on the previous controller before replacing it.
            PendingLoadHolder holder = (PendingLoadHolder) AdSdk.controller.loaderHolder;
            LoadRequest request;
            // The pending load is flagged cancelled and cleared inside the holder lock, so other
            // code locking the holder never sees it half-removed. The ad objects are released
            // after the lock is left.
            synchronized (holder) {
                PendingLoad pending = (PendingLoad) holder.pendingLoad;
                if (pending != null) {
                    pending.cancelled = true;
                    request = pending.request;
                    holder.pendingLoad = null;
                } else {
                    request = null;
                }
            }
            if (request != null) {
                // Releasing the old ad's mediation manager and clearing the slot is best effort;
                // any exception is ignored so the controller swap below still happens.
                try {
                    LoadSlot loader = (LoadSlot) ((LoadTask) request.task).loader;
                    MediationAd ad = (MediationAd) loader.second;
                    if (ad != null && ad.getMediationManager() != null) {
                        ((MediationAd) loader.second).getMediationManager().destroy();
                    }
                    loader.second = null;
                    loader.fourth = null;
                } catch (Throwable ignored) {
                }
            }
            // Must come after the pending-load cleanup, which reads the previous controller. The
            // new one is stored both in AdSdk and in the registry.
            AdController controller = AdSdk.controller = new AdController(config);
            AdSdk.registry.controller = controller;
            Context sdkContext = AdSdk.appContext;
            AdInitListeners configListeners = config.listeners;
            if (sdkContext != null) {
                // The static flag keeps the lifecycle tracker from being added twice. It stays
                // false when the application context is not an Application, so a later call can
                // try again.
                if (!ActivityTracker.registered) {
                    Context applicationContext = sdkContext.getApplicationContext();
                    if (applicationContext instanceof Application) {
                        ActivityTracker.registered = true;
                        ((Application) applicationContext)
                                .registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
                    }
                }
            }
            ActivityTracker.runOnMain(new ListenerDispatchTask(0, configListeners));

            Context initContext = AdSdk.appContext;
            // mediationConfig and timeoutMillis are copied only when set, so a null config or a
            // timeout of 0 or less leaves whatever the AdRequest constructor set.
            AdRequest settings = new AdRequest(config.appId, config.appName);
            settings.appKey = config.appKey;
            settings.channel = config.channel;
            settings.debug = config.debug;
            MediationConfig mediationConfig = config.mediationConfig;
            if (mediationConfig != null) {
                settings.mediationConfig = mediationConfig;
            }
            int timeoutMillis = config.timeoutMillis;
            if (timeoutMillis > 0) {
                settings.timeoutMillis = timeoutMillis;
            }
            settings.useMediation = config.useMediation;
            settings.analyticsKey = config.analyticsKey;
            settings.analyticsSecret = config.analyticsSecret;
            settings.productCode = config.productCode;
            settings.productType = config.productType;
            settings.extraData = config.extraData;
            AdRequest finalSettings = new AdRequest(settings);
            startAdLayer(initContext, finalSettings);
        }
    }

    /**
     * 用给定的广告设置启动广告层；空 app id 或以 YOUR_ 开头的占位 id 在这里直接返回
     */
    public static void startAdLayer(Context initContext, AdRequest finalSettings) {
        // Each argument check logs a warning and returns before any shared state is changed: a
        // null context, a blank or rejected app id, or a blank app name.
        GroMoreCoordinator coordinator = GroMoreRuntime.coordinator;
        if (initContext == null) {
            AdLogger.warn("context == null");
            return;
        }
        String appId = finalSettings.appId;
        if (appId == null || appId.trim().isEmpty() || appId.startsWith("YOUR_")) {
            AdLogger.warn("GroMore app id is not configured.");
            return;
        }
        String appName = finalSettings.appName;
        if (appName == null || appName.trim().isEmpty()) {
            AdLogger.warn("GroMore app name is empty.");
            return;
        }

        GroMoreState state = (GroMoreState) coordinator.state;
        Context stateApplicationContext = initContext.getApplicationContext();
        AdLogger logger = (AdLogger) coordinator.logger;
        boolean alreadyStarted;
        Context stateContext;
        AdRequest stateSettings;
        // Context and settings are replaced on every call, but only the first call claims
        // initStarted; later calls call notifyPending with the logger instead. Both values are
        // read back inside the same lock, so the rest of the method uses one consistent pair.
        synchronized (state) {
            state.context = stateApplicationContext;
            state.settings = finalSettings;
            state.initResult = Boolean.FALSE;
            state.initError = null;
            state.configured = true;
            alreadyStarted = state.initStarted;
            if (!alreadyStarted) {
                state.initStarted = true;
                state.initFinished = false;
            } else {
                state.notifyPending(logger);
            }
            stateContext = state.context;
            stateSettings = state.settings;
        }
        GroMoreStartup startup = (GroMoreStartup) coordinator.startup;
        Context switchContext = stateContext != null ? stateContext.getApplicationContext() : null;
        // The pre-ad switch report runs on every call, repeats included.
        startup.preAdSwitch.report(stateSettings, switchContext, "startup_pre_ad_switch");
        // SDK initialization starts only on the call that claimed initStarted. Its result goes to
        // an InitResultCallback wrapping a coordinator callback built with argument 6 and the
        // current settings.
        if (!alreadyStarted) {
            CoordinatorCallback callback = new CoordinatorCallback(6, coordinator);
            GroMoreSdkConfig baseConfig = GroMoreConfigFactory.create(stateContext, stateSettings);
            GroMoreSdkConfig sdkConfig = new GroMoreSdkConfig(baseConfig);
            ConfigLogger.log(stateSettings);
            GroMoreInitializer.start(stateContext, sdkConfig, new InitResultCallback(callback, stateSettings),
                    null);
        }
        // Preloading is prepared on every call with the current settings.
        AdPreloader.INSTANCE.prepare(stateContext, stateSettings);

        GroMoreStartup oaidStartup = (GroMoreStartup) coordinator.startup;
        Context privacyContext = stateContext != null ? stateContext.getApplicationContext() : null;
        AdPrivacyConfig.apply(privacyContext, stateSettings);
        Context oaidContext = privacyContext != null ? privacyContext.getApplicationContext() : null;
        // OAID activation is claimed under the state lock, then run on its own thread. If creating
        // or starting that thread throws, the settings are logged and activateOaidFallback runs on
        // this thread; the claim stays set either way.
        if (oaidContext != null) {
            GroMoreState oaidState = oaidStartup.state;
            boolean alreadyActivated;
            synchronized (oaidState) {
                alreadyActivated = oaidState.oaidActivated;
                if (!alreadyActivated) {
                    oaidState.oaidActivated = true;
                }
            }
            if (!alreadyActivated) {
                try {
                    TaskRunnable2 activationTask = new TaskRunnable2(0, oaidStartup.activation, oaidContext,
                            stateSettings);
                    new Thread(activationTask, "GroMore-OAID-Activation").start();
                } catch (Throwable e) {
                    ConfigLogger.log(stateSettings);
                    GroMoreStartup.activateOaidFallback(oaidContext);
                }
            }
        }

        // The worker thread, its handler and both callbacks are created only while workerThread is
        // null. The lifecycle and network flags are claimed inside reporter.lock, and the
        // registrations run after it is released.
        NetworkMonitor reporter = NetworkMonitor.INSTANCE;
        Application revenueApplication;
        try {
            Context revenueContext = stateContext != null ? stateContext.getApplicationContext() : null;
            revenueApplication = revenueContext instanceof Application ? (Application) revenueContext : null;
        } catch (Throwable e) {
            revenueApplication = null;
        }
        // Any exception in revenue setup is swallowed, so it cannot stop the controller start
        // below.
        try {
            // Without an Application the reporter flushes once on this thread instead of starting.
            if (revenueApplication == null) {
                reporter.dispatchTask(stateSettings, stateContext, "initialize");
            } else {
                boolean lifecycleRegistered;
                boolean networkRegistered;
                synchronized (reporter.lock) {
                    reporter.application = revenueApplication;
                    reporter.appInfo = stateSettings;
                    if (reporter.workerThread == null) {
                        reporter.workerThread = new HandlerThread("GroMoreRevenueFlush");
                        reporter.workerThread.start();
                        Looper looper = reporter.workerThread.getLooper();
                        reporter.workerHandler = new Handler(looper);
                        reporter.networkCallback = new NetworkChangeCallback(2, reporter);
                        reporter.lifecycleCallbacks = new LifecycleCallbacks(0, reporter);
                    }
                    lifecycleRegistered = reporter.lifecycleRegistered;
                    if (!lifecycleRegistered) {
                        reporter.lifecycleRegistered = true;
                    }
                    networkRegistered = reporter.networkActive;
                    if (!networkRegistered) {
                        reporter.networkActive = true;
                    }
                }
                if (!lifecycleRegistered) {
                    reporter.registerLifecycle(revenueApplication);
                }
                if (!networkRegistered) {
                    reporter.registerNetwork(revenueApplication);
                }
                reporter.dispatchWithState("initialize");
            }
        } catch (Throwable ignored) {
        }

        GroMoreCoordinator runtimeCoordinator = GroMoreRuntime.coordinator;
        // The listener is cleared while the controller start is posted, and set again only
        // after AdGlobalConfig.sdkInitialized is true.
        runtimeCoordinator.setInitListener(null);
        // The controller start is posted with the application context when there is one, else with
        // the stored context. With no stored context nothing is posted.
        AdController sdkController = AdSdk.controller;
        Context controllerContext = AdSdk.appContext;
        if (controllerContext != null) {
            Context controllerAppContext = controllerContext.getApplicationContext();
            Context target = controllerAppContext != null ? controllerAppContext : controllerContext;
            GroMoreRuntime.runOnMain(new ControllerStartTask(sdkController, target));
        }
        // Set even when no controller start was posted because AdSdk.appContext was null.
        AdGlobalConfig.sdkInitialized = true;
        runtimeCoordinator.setInitListener(new InitCompleteListener());
    }

    public final boolean isActivityAlive() {
        // Checked by startSplashFlow before the ad load is issued.
        return !isFinishing() && !isDestroyed();
    }

    public final void goToMain() {
        // Runs at most once, because navigatedToMain is set before any other step; finishing or
        // destroyed activities are skipped. Flags are cleared, timers removed and both ads
        // destroyed before MainActivity starts, so tasks guarded by these flags find nothing to
        // do.
        if (!navigatedToMain && !isFinishing() && !isDestroyed()) {
            navigatedToMain = true;
            splashActive = false;
            waitingForAd = false;
            splashShown = false;
            cancelPendingCallbacks();
            if (primarySplashAd != null) {
                primarySplashAd.destroy();
                primarySplashAd = null;
            }
            if (backupSplashAd != null) {
                backupSplashAd.destroy();
                backupSplashAd = null;
            }
            if (splashContainer != null) {
                splashContainer.setVisibility(View.INVISIBLE);
                splashContainer.removeAllViews();
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // The fade pair replaces the default transition for this startActivity and finish.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    public final void skipToMain() {
        // Ignored after navigation or once an ad has been shown, so this path never interrupts a
        // shown ad. It resets the flow, removes timers and ads, fills the bar to 100% and posts a
        // SplashRunnable built with argument 1 after 150 ms.
        if (!navigatedToMain && !splashShown) {
            splashActive = false;
            waitingForAd = false;
            adLoaded = false;
            adExpired = false;
            splashStage = 0;
            mainHandler.removeCallbacks(preloadRunnable);
            mainHandler.removeCallbacks(timeoutRunnable);
            mainHandler.removeCallbacks(fallbackRunnable);
            if (primarySplashAd != null) {
                primarySplashAd.destroy();
                primarySplashAd = null;
            }
            if (backupSplashAd != null) {
                backupSplashAd.destroy();
                backupSplashAd = null;
            }
            if (splashContainer != null) {
                splashContainer.setVisibility(View.INVISIBLE);
                splashContainer.removeAllViews();
            }
            progressValue = 100;
            updateProgress(100);
            mainHandler.postDelayed(new SplashRunnable(this, 1), 150L);
        }
    }

    public final void cancelPendingCallbacks() {
        // Removes only the three member tasks. The SplashRunnable posted by skipToMain is a
        // separate instance and is not removed here.
        mainHandler.removeCallbacks(preloadRunnable);
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.removeCallbacks(fallbackRunnable);
    }

    public final void showSplashContainer() {
        // Acts only while the flow is active. Removing fallbackRunnable here means it cannot fire
        // once the container is up.
        if (!navigatedToMain && splashActive && splashContainer != null) {
            waitingForAd = false;
            mainHandler.removeCallbacks(fallbackRunnable);
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
            }
            splashContainer.setVisibility(View.VISIBLE);
            splashContainer.bringToFront();
            // Runs SplashRunnable 5 once, just before the container's next draw, when its size
            // from the new layout is known.
            OneShotPreDrawListener.add(splashContainer, new SplashRunnable(this, 5));
        }
    }

    public final void showSplashAd(AdResult2 splashAd, int adStage) {
        // A null or destroyed ad, or show returning false, hides the container and falls back to
        // skipToMain.
        if (!navigatedToMain && splashActive && splashContainer != null) {
            Log.d("StartSplash", "show splash stage=" + adStage + ", container=" + splashContainer.getWidth() + "x" + splashContainer.getHeight());
            if (splashAd != null && !splashAd.isDestroyed()) {
                boolean shown = splashAd.show(this, splashContainer);
                if (!shown) {
                    splashContainer.setVisibility(View.INVISIBLE);
                    skipToMain();
                    return;
                }
                if (splashContainer != null) {
                    int width = splashContainer.getWidth();
                    int height = splashContainer.getHeight();
                    // Example: a 1080x2160 container is measured again with EXACTLY specs
                    // (1073741824 is MeasureSpec.EXACTLY) and laid out at its current left and
                    // top. The views the ad just added get that size at once; a zero width or
                    // height skips this step.
                    if (width > 0 && height > 0) {
                        splashContainer.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                        splashContainer.layout(splashContainer.getLeft(), splashContainer.getTop(), splashContainer.getLeft() + width, splashContainer.getTop() + height);
                    }
                }
                // splashShown is what makes later skipToMain calls do nothing.
                splashShown = true;
                splashStage = adStage;
                return;
            }
            splashContainer.setVisibility(View.INVISIBLE);
            skipToMain();
        }
    }

    public final void startSplashFlow() {
        // Runs once per activity instance. Resets all flow state and destroys earlier ads before
        // posting the preload task now and the timeout task at 8000 ms.
        if (!splashStarted) {
            splashStarted = true;
            navigatedToMain = false;
            splashShown = false;
            adLoaded = false;
            adExpired = false;
            waitingForAd = false;
            splashActive = true;
            splashStage = 0;
            progressValue = 0;
            updateProgress(0);
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.VISIBLE);
            }
            if (splashContainer != null) {
                splashContainer.setVisibility(View.INVISIBLE);
                splashContainer.removeAllViews();
            }
            if (primarySplashAd != null) {
                primarySplashAd.destroy();
                primarySplashAd = null;
            }
            if (backupSplashAd != null) {
                backupSplashAd.destroy();
                backupSplashAd = null;
            }
            cancelPendingCallbacks();
            mainHandler.removeCallbacks(preloadRunnable);
            mainHandler.post(preloadRunnable);
            mainHandler.postDelayed(timeoutRunnable, 8000L);
            // The load is issued only while the activity is alive and still on the splash. A
            // missing container goes straight to skipToMain instead.
            if (isActivityAlive() && !navigatedToMain && splashActive) {
                if (splashContainer == null) {
                    skipToMain();
                    return;
                }
                if (primarySplashAd != null) {
                    primarySplashAd.destroy();
                    primarySplashAd = null;
                }
                Log.d("StartSplash", "preload first splash start");
                // The result goes to a SplashCallback built with argument 0. The returned ad is
                // kept so every exit path can destroy it.
                primarySplashAd = AdFacade.loadAd(this, "ad_splash_cold_start_primary", new SplashCallback(this, 0));
            }
        }
    }

    public final void updateProgress(int i) {
        // Clamps to 0..100 before display: 150 shows as 100 and -5 as 0. progressValue is not
        // changed here, and either view may be null.
        int progress = Math.max(0, Math.min(100, i));
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressText != null) {
            progressText.setText("正在加载中...  " + progress + "%");
        }
    }
}
