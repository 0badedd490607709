/*
 * Fetches the remote ad switch config, applies it to the shared GroMore SDK pipeline, and falls
 * back to a cached or default config when the request fails. fetchAsync decides whether to run a
 * FetchRunnable on a new thread, which happens at most once per process and only without a
 * supplied or cached OAID; otherwise fetchAdSwitch runs directly. fetchAdSwitch validates
 * locators, builds the query, fingerprints it with SHA-256, applies any cached config for that
 * fingerprint and subscribes to the network call. Results return through AdSwitchResponseConsumer
 * or FailureConsumer, which call back into applySwitchResult, cacheFailure and deliverCallback.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;
import android.os.Handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCallbackHolder;
import unnamed.AdRequest;
import unnamed.AdSdkManager;
import unnamed.AdSession;
import unnamed.AdSwitchCache;
import unnamed.AdSwitchSignalMonitor;
import unnamed.ByteCodec;
import unnamed.AppIdentity;
import unnamed.ChannelRegistry;
import unnamed.DestroyableRef;
import unnamed.DeviceSignals;
import unnamed.DeviceSnapshot;
import unnamed.FailureConsumer;
import unnamed.FailureHelper;
import unnamed.FetchRunnable;
import unnamed.OaidProvider;
import unnamed.PostSignalRunnable;
import unnamed.PrimaryProvider;
import unnamed.RewardVideoCallback;
import unnamed.RxHelper;
import unnamed.ServiceLocator;
import unnamed.SwitchConfig;
import unnamed.SwitchParams;
import unnamed.SwitchStateGate;
import unnamed.TraceLog;
import unnamed.UiCallback;

public abstract class AdSwitchManager {
    /**
     * Resolved once through ServiceLocator when the class loads and shared by every fetchAdSwitch
     * call.
     */
    public static final GroMoreAdSwitchApi adSwitchApi = (GroMoreAdSwitchApi) ServiceLocator.get(GroMoreAdSwitchApi.class);
    /**
     * Flipped by compareAndSet in fetchAsync so at most one background fetch thread is started;
     * this class never sets it back to false.
     */
    public static final AtomicBoolean threadStarted = new AtomicBoolean(false);
    /**
     * Queried with the application context and the "ad_switch" key; a non-null hit lets fetchAsync
     * skip the background thread.
     */
    public static final OaidProvider cache = new OaidProvider();

    /**
     * Pushes a resolved config, or its absence, into the GroMore init pipeline. A non-null target
     * updates the switch gate, stores the config on AdSdkManager under its lock, toggles channels,
     * reschedules the signal monitor's periodic check and starts the pipeline when ads are on and
     * the SDK is initialized. A null target closes the gate, calls init and disables channels.
     * Afterwards, a released ref with a config and a target resumes the pending session held by
     * the callback.
     */
    public static void applySwitchResult(DestroyableRef ref, RewardVideoCallback config) {
        SwitchConfig switchConfig = (SwitchConfig) ref.target;
        if (switchConfig != null) {
            AdSession pipeline = GroMoreManager.initPipeline;
            // getClass() throws NullPointerException here if the pipeline is not set, before any
            // state is changed.
            pipeline.getClass();
            boolean enabled = switchConfig.enabled;
            SwitchStateGate.update(enabled);

            AdSdkManager sdkManager = (AdSdkManager) pipeline.primary;
            FailureHelper failureHelper = (FailureHelper) pipeline.tertiary;
            // Config and flag are written under the manager's lock, the same lock used below to
            // read initialized; loadConfig runs only once the SDK reports initialized.
            synchronized (sdkManager) {
                sdkManager.switchConfig = switchConfig;
                sdkManager.adsEnabledFlag = switchConfig.enabled;
                if (sdkManager.initialized) {
                    sdkManager.loadConfig(failureHelper);
                }
            }

            Context ctx = ((AdSdkManager) pipeline.primary).getContext();
            ChannelRegistry.channels.setEnabled(ctx, enabled);

            AdSwitchSignalMonitor monitor = AdSwitchSignalMonitor.INSTANCE;
            monitor.getClass();
            // Errors from the monitor are swallowed so they cannot stop the pipeline start that
            // follows.
            try {
                Handler monitorHandler = null;
                boolean active;
                synchronized (monitor.lock) {
                    // Only a monitor that is both monitoring and signal-ready has its pending
                    // check cancelled and rescheduled; the handler is read inside the lock but
                    // used outside it.
                    active = monitor.monitoring && monitor.signalReady;
                    if (active) {
                        monitor.checkScheduled = false;
                        monitorHandler = monitor.handler;
                    }
                }
                if (active) {
                    if (monitorHandler != null) {
                        monitorHandler.removeCallbacks(monitor.periodicCheck);
                    }
                    monitor.scheduleCheck();
                }
            } catch (Throwable ignored) {
            }

            // The pipeline is started only when ads are enabled and the SDK's initialized flag,
            // read under its lock, is true.
            if (enabled) {
                AdSdkManager sdk = (AdSdkManager) pipeline.primary;
                boolean initialized;
                synchronized (sdk) {
                    initialized = sdk.initialized;
                }
                if (initialized) {
                    pipeline.start(null);
                }
            }
        } else {
            // Without a config the gate is forced closed, the SDK is initialized with the failure
            // helper and every channel is disabled.
            AdSession pipeline = GroMoreManager.initPipeline;
            pipeline.getClass();
            SwitchStateGate.update(false);

            AdSdkManager sdkManager = (AdSdkManager) pipeline.primary;
            sdkManager.init((FailureHelper) pipeline.tertiary);
            Context ctx = sdkManager.getContext();
            ChannelRegistry.channels.setEnabled(ctx, false);
        }

        // The pending session comes from the callback's UiCallback target; it is marked enabled
        // and reloaded under its lock, and started only when it still has queued events.
        if (ref.released && config != null && (SwitchConfig) ref.target != null) {
            AdSession pendingPipeline = (AdSession) ((UiCallback) config.uiCallback).target;
            AdSdkManager sdkManager = (AdSdkManager) pendingPipeline.primary;
            FailureHelper failureHelper = (FailureHelper) pendingPipeline.tertiary;
            boolean hasPending = false;
            synchronized (sdkManager) {
                sdkManager.enabled = true;
                sdkManager.loadConfig(failureHelper);
                hasPending = !sdkManager.pendingEvents.isEmpty();
            }

            if (hasPending) {
                pendingPipeline.start(null);
            }
        }
    }

    /**
     * Starts the named background thread only when the context exists, params carry no OAID, the
     * OAID cache has no entry for this app, and no earlier call has claimed threadStarted; every
     * other case calls fetchAdSwitch on the caller's thread.
     */
    public static void fetchAsync(android.content.Context ctx, SwitchParams params,
                                  RewardVideoCallback config, AdCallbackHolder callback) {
        boolean startThread = false;
        Context safeCtx = ctx != null ? ctx.getApplicationContext() : null;
        if (safeCtx == null) {
            startThread = false;
        } else if (ByteCodec.nullIfBlank(params.oaid) != null) {
            startThread = false;
        } else {
            AppIdentity configResult = AppIdentity.forContext(safeCtx, false);
            AdRequest cachedOaid = (AdRequest) configResult.request;
            String cached = cache.lookup(cachedOaid, safeCtx, "ad_switch");
            if (cached != null) {
                startThread = false;
            } else {
                // compareAndSet lets only the first qualifying caller start the thread; later
                // callers go straight to fetchAdSwitch.
                startThread = threadStarted.compareAndSet(false, true);
            }
        }

        if (startThread) {
            try {
                Thread t = new Thread(new FetchRunnable(safeCtx, params, config, callback, 1),
                        "GroMore-OAID-AdSwitch");
                t.start();
            } catch (Throwable e) {
                TraceLog.trace();
                fetchAdSwitch(safeCtx, params, config, callback);
            }
        } else {
            fetchAdSwitch(safeCtx, params, config, callback);
        }
    }

    /**
     * Builds an AdSession whose primary is the endpoint, secondary the query and tertiary a
     * validation error, then fingerprints the query, applies any cached config at once and issues
     * the network request. A null context or a validation error goes to cacheFailure with code -1
     * and then delivers the callback without a request.
     */
    public static void fetchAdSwitch(Context context, SwitchParams params,
                                     RewardVideoCallback config, AdCallbackHolder callback) {
        if (context == null) {
            // A null context still reaches cacheFailure, with no context or fingerprint, so a
            // config is still applied.
            cacheFailure(-1, "context == null", config, null, null);
            deliverCallback(callback);
            return;
        }
        AppIdentity store = AppIdentity.forContext(context, false);
        AdRequest request = (AdRequest) store.request;
        String endpointUrl = new RewardVideoCallback(store).buildUrl(null, "/api/client/config/ad-switch");
        String track = firstNonBlank(params.track, request != null ? request.track : null);
        String appMark = firstNonBlank(params.appMark, request != null ? request.appMark : null);
        boolean hasTrackLocator = track != null && appMark != null;
        AdSession validation;
        // The two null checks differ exactly when one of the pair is set alone, e.g. track given
        // and appMark missing.
        if ((track == null) != (appMark == null)) {
            validation = new AdSession(false, endpointUrl, null, "track and appMark must be configured together");
        } else {
            // The package name comes from params first, then the stored identity, then the context
            // itself.
            String packageName = firstNonBlank(params.packageName, store.packageName);
            if (packageName == null) {
                packageName = ByteCodec.nullIfBlank(context.getPackageName());
            }
            // With neither track+appMark nor a package name, there is nothing to locate the app
            // by.
            if (!hasTrackLocator && packageName == null) {
                validation = new AdSession(false, endpointUrl, null, "one locator is required: track+appMark or packageName");
            } else {
                // Both the lookup and its fallback yield "android", lower-cased with Locale.US so
                // the value does not vary with the device locale.
                String platform = ByteCodec.nullIfBlank("android");
                String platformName = platform != null ? platform : "android";
                String system = platformName.toLowerCase(Locale.US);
                String channelValue = firstNonBlank(params.channel, request != null ? request.channel : null);
                if (channelValue == null) {
                    validation = new AdSession(false, endpointUrl, null, "channel is required");
                } else {
                    // The channel is lower-cased with Locale.US, e.g. "Huawei" is sent as
                    // "huawei".
                    String channel = channelValue.toLowerCase(Locale.US);
                    Integer versionCode = (Integer) store.versionCode;
                    if (versionCode == null) {
                        try {
                            // Falls back to the installed package's versionCode; any lookup
                            // failure leaves it null and it is then left out of the query.
                            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        } catch (Throwable e) {
                            versionCode = null;
                        }
                    }
                    String versionName = firstNonBlank(null, store.versionName);
                    if (versionName == null) {
                        try {
                            versionName = ByteCodec.nullIfBlank(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                        } catch (Throwable ignored) {
                        }
                    }
                    // The LinkedHashMap keeps insertion order for the request; the fingerprint
                    // below sorts its own copy.
                    LinkedHashMap query = new LinkedHashMap<>();
                    if (hasTrackLocator) {
                        query.put("track", track);
                        query.put("appMark", appMark);
                    }
                    String appId = firstNonBlank(params.appId, request != null ? request.appId : null);
                    if (appId != null) {
                        query.put("appId", appId);
                    }
                    if (packageName != null) {
                        query.put("packageName", packageName);
                    }
                    query.put("system", system);
                    query.put("channel", channel);
                    // Zero or negative version codes are omitted.
                    if (versionCode != null && versionCode.intValue() > 0) {
                        query.put("versionCode", String.valueOf(versionCode));
                    }
                    if (versionName != null) {
                        query.put("versionName", versionName);
                    }
                    DeviceSnapshot signals = DeviceSignals.collect(context, request);
                    // Explicit params win over collected device signals, for the OAID here and for
                    // each flag below.
                    String oaid = firstNonBlank(params.oaid, signals.oaid);
                    if (oaid != null) {
                        query.put("oaid", oaid);
                    }
                    // Each flag is sent as "1" only when its value is 1, else "0"; usbMode is sent
                    // as "0" regardless of params or signals.
                    putFlag(query, "vpnOn", params.vpnOn == null ? signals.vpnOn : params.vpnOn);
                    putFlag(query, "devMode", params.devMode == null ? signals.devMode : params.devMode);
                    putFlag(query, "usbMode", 0);
                    putFlag(query, "noSim", params.noSim == null ? signals.noSim : params.noSim);
                    putFlag(query, "privacyRead", params.privacyRead == null ? signals.privacyRead : params.privacyRead);
                    putFlag(query, "chargingFull", params.chargingFull == null ? signals.chargingFull : params.chargingFull);
                    putFlag(query, "screenshot", params.screenshot == null ? signals.screenshot : params.screenshot);
                    putFlag(query, "screenRecord", params.screenRecord == null ? signals.screenRecord : params.screenRecord);
                    validation = new AdSession(false, endpointUrl, query, null);
                }
            }
        }
        // The error slot decides the path: any non-null message skips the network call.
        String endpoint = (String) validation.primary;
        String error = (String) validation.tertiary;
        Map query = (Map) validation.secondary;
        if (error != null) {
            TraceLog.trace();
            cacheFailure(-1, error, config, context, null);
            deliverCallback(callback);
            return;
        }

        // Stable SHA-256 fingerprint of the sorted query parameters
        String fingerprint;
        if (query != null && !query.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // The TreeMap sorts keys so the same parameters give the same fingerprint whatever
            // their insertion order; each key and value is written as length, colon, text,
            // semicolon, e.g. track=ab becomes "5:track;2:ab;", so a boundary cannot shift between
            // entries.
            for (Iterator iterator = new TreeMap<>(query).entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                if (key == null) {
                    key = "";
                }
                builder.append(key.length());
                builder.append(':');
                builder.append(key);
                builder.append(';');
                String value = (String) entry.getValue();
                if (value == null) {
                    value = "";
                }
                builder.append(value.length());
                builder.append(':');
                builder.append(value);
                builder.append(';');
            }
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest(builder.toString().getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte value : digest) {
                    // Each byte is masked to 0..255 and written as two lowercase hex digits, so a
                    // SHA-256 digest gives 64 characters.
                    hex.append(String.format(Locale.US, "%02x", value & 0xff));
                }
                fingerprint = hex.toString();
            } catch (Throwable e) {
                // If the digest cannot be computed, the hex of the string's hashCode is used
                // instead, at most 8 characters.
                fingerprint = Integer.toHexString(builder.toString().hashCode());
            }
        } else {
            // An empty or missing query has no fingerprint, and readCache then receives null.
            fingerprint = null;
        }

        // A cached config for this fingerprint is applied, as a copy() of it, before the network
        // call, so the last known state takes effect while the request is in flight.
        SwitchConfig cached = AdSwitchCache.readCache(context, fingerprint, System.currentTimeMillis());
        DestroyableRef ref;
        if (cached != null) {
            ref = DestroyableRef.wrap(cached.copy());
        } else {
            ref = new DestroyableRef(false, null);
        }
        applySwitchResult(ref, config);
        SwitchConfig result = (SwitchConfig) ref.target;
        if (result != null) {
            logEnabledKeys(result);
        }
        "Request ad switch. endpoint=".concat(TraceLog.describeEndpoint(endpoint));
        TraceLog.trace();

        // Copy of the query with the oaid masked for logging
        if (query != null && !query.isEmpty()) {
            LinkedHashMap logQuery = new LinkedHashMap<>(query);
            String loggedOaid = (String) logQuery.get("oaid");
            if (loggedOaid != null) {
                String trimmed = ByteCodec.nullIfBlank(loggedOaid);
                String masked;
                // A blank OAID is logged as the text "null"; any other value is replaced by its
                // ByteCodec.mask form.
                if (trimmed == null) {
                    masked = "null";
                } else {
                    TraceLog.trace();
                    masked = ByteCodec.mask(trimmed);
                }
                logQuery.put("oaid", masked);
            }
        }
        TraceLog.trace();
        // Success goes to AdSwitchResponseConsumer and errors to FailureConsumer; both get the
        // same config, context, fingerprint and callback so either path can read the cache and
        // deliver the callback.
        RxHelper.subscribe(RxHelper.applySchedulers(adSwitchApi.getAdSwitch(endpoint, query)),
                new AdSwitchResponseConsumer(config, context, fingerprint, callback),
                new FailureConsumer(config, context, fingerprint, callback));
    }

    /**
     * Returns the first value that nullIfBlank keeps, e.g. (null, "  ", "x") gives "x", and null
     * when none does.
     */
    public static String firstNonBlank(String... values) {
        for (String value : values) {
            String trimmed = ByteCodec.nullIfBlank(value);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Sorts the enabled keys into a TreeSet for trace output; a null config is ignored.
     */
    public static void logEnabledKeys(SwitchConfig config) {
        if (config == null) {
            return;
        }
        Set keys = config.enabledKeys;
        int size = keys.size();
        Set sorted = new TreeSet(keys);
        sorted.toString();
        TraceLog.trace();
    }

    /**
     * Hands the callback key to its provider: posted through the provider's handler when one is
     * set, read under its lock, or delivered directly otherwise. If posting throws, delivery runs
     * directly, and any other error, such as a provider of the wrong type, is swallowed.
     */
    public static void deliverCallback(AdCallbackHolder callback) {
        if (callback == null) {
            return;
        }
        try {
            PrimaryProvider target = (PrimaryProvider) callback.provider;
            String payload = (String) callback.key;
            try {
                Handler handler;
                synchronized (target.lock) {
                    handler = target.handler;
                }
                if (handler == null) {
                    target.deliver(payload);
                } else {
                    handler.post(new PostSignalRunnable(0, target, payload));
                }
            } catch (Throwable ignored) {
                target.deliver(payload);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * value must be non-null since it is unboxed; 1 maps to "1" and anything else, e.g. 2 or 0, to
     * "0".
     */
    public static void putFlag(LinkedHashMap query, String key, Integer value) {
        query.put(key, value.intValue() == 1 ? "1" : "0");
    }

    /**
     * Handles a failed or invalid fetch: a cached config for requestKey is applied if one exists,
     * otherwise a disabled "default" config carrying the error code and message, e.g. 500 and the
     * server text, with an empty key set. Either way applySwitchResult runs and the result is
     * logged.
     */
    public static void cacheFailure(int code, String message, RewardVideoCallback config,
                                    Context context, String requestKey) {
        String errorMsg = ByteCodec.orDefault(message, "ad switch request failed");
        TraceLog.trace();
        if (config != null) {
            AdRequest request = (AdRequest) config.request;
            TraceLog.traceRequest(request);
        }
        SwitchConfig cached = AdSwitchCache.readCache(context, requestKey, System.currentTimeMillis());
        long now = System.currentTimeMillis();
        DestroyableRef ref;
        if (cached != null) {
            SwitchConfig cachedCopy = cached.copy();
            ref = DestroyableRef.wrap(cachedCopy);
        } else {
            String fallbackMsg = ByteCodec.orDefault(errorMsg, "ad switch request failed");
            SwitchConfig fallback = new SwitchConfig(false, "default", code, fallbackMsg, null, null, null, null, null, null, now, Collections.emptySet(), null);
            ref = DestroyableRef.wrap(fallback);
        }
        applySwitchResult(ref, config);
        SwitchConfig result = (SwitchConfig) ref.target;
        if (result != null) {
            logEnabledKeys(result);
        }
    }
}
