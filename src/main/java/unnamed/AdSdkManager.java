package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SDK state. Most methods lock this instance, but checkInitialized and loadConfig take
 * no lock of their own.
 */
public final class AdSdkManager {

    public Context context = null;
    public Boolean adsDisabledFlag = null;
    public AdRequest adConfig = null;
    public boolean configLoaded;
    public SwitchConfig switchConfig = null;
    public final ArrayList pendingEvents = new ArrayList();
    public boolean initialized;
    public boolean hasPendingEvents;
    public String requestTag;
    public boolean suspended;
    public boolean restricted;
    public boolean enabled = true;

    public final synchronized void setRequestTag(String str) {
        // A null decode result keeps the previous tag.
        String value = ByteCodec.decode(str);
        if (value == null) {
            return;
        }
        this.requestTag = value;
    }

    public final synchronized void checkAdsEnabled() {
        checkInitialized();
        AdRequest adConfig = this.adConfig;
        Boolean adsDisabledFlag = this.adsDisabledFlag;
        // A non-null flag alone decides, and FALSE throws. When the flag is null, ads count as
        // enabled only if the config exists and enables them.
        if (adsDisabledFlag != null ? !adsDisabledFlag.booleanValue() : adConfig == null || !adConfig.adsEnabled) {
            throw new IllegalStateException("Ads are disabled.");
        }
    }

    public final void checkInitialized() {
        if (this.initialized && this.adConfig != null && this.context != null) {
            return;
        }
        CoroutineChecks.illegalState("GroMore SDK is not initialized.");
    }

    public final synchronized ArrayList drainPendingEvents() {
        ArrayList events;
        // Copies and empties the list under one lock, so an event is never returned twice.
        this.hasPendingEvents = false;
        events = new ArrayList(this.pendingEvents);
        this.pendingEvents.clear();
        return events;
    }

    public final synchronized Context getContext() {
        return this.context;
    }

    public final synchronized AdRequest getAdConfig() {
        return this.adConfig;
    }

    public final void loadConfig(FailureHelper failureHelper) {
        Context context;
        AdRequest adConfig;
        // Runs at most once. It returns silently when the context or config is missing.
        if (!this.configLoaded && (context = this.context) != null && (adConfig = this.adConfig) != null) {
            long startTime = SystemClock.elapsedRealtime();
            String mediaId = adConfig.mediaId;
            String appName = adConfig.appName;
            boolean enableDebug = adConfig.debug;
            String groupChannel = adConfig.channel;
            PlaceKey customData = new PlaceKey();
            customData.name = "";
            // The channel must be 1 to 100 letters, digits, hyphens or underscores. Otherwise an
            // empty name is sent and a warning is logged.
            if (!TextUtils.isEmpty(groupChannel) ? groupChannel.matches("[A-Za-z0-9-_]{1,100}") : false) {
                customData.name = groupChannel;
            } else {
                com.adsdk.common.Logger.warn("TTMediationSDK", "流量分组channer字段存在不合法输入");
            }

            Object componentId = new ValueHolder(8);
            ((ValueHolder) componentId).value = customData;

            Long startTimestamp = Long.valueOf(startTime);
            HashMap eventParams = new HashMap();
            // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes.
            eventParams.put("csj_b_st_ts", startTimestamp);

            SdkInitConfig config = new SdkInitConfig();
            config.mediaId = mediaId;
            config.appName = appName;
            config.debug = enableDebug;
            config.holder = (ValueHolder) componentId;
            config.extras = eventParams;

            // Bootstrap runs before the config is published. The second timestamp records when it
            // returned.
            com.adsdk.bootstrap.SdkBootstrap.start(context);
            eventParams.put("csj_c_i_ts", Long.valueOf(SystemClock.elapsedRealtime()));
            SdkConfigStore.config = config;

            // Read back from the shared store before use.
            config = SdkConfigStore.config;
            if (config != null) {
                DeviceVersion.initialize(context);
                if (!com.adsdk.common.LiveSupport.isUnavailable() && config.extras != null) {
                    Object initExtra = config.extras.get("live_init");
                    if (initExtra instanceof Map) {
                        com.adsdk.live.LiveManager.instance().setLiveInitExtra((Map) initExtra);
                    }
                }
                // Set only after every step succeeds, so a failed attempt lets the next call
                // retry.
                this.configLoaded = true;
                return;
            }

            FailureHelper.throwIllegalArgument("TTAdConfig is null, please check.");
        }
    }

    public final synchronized String buildRequestUrl(AdRequest adRequest) {
        return RequestFormatter.format(null, null, null, this.requestTag);
    }

    public final synchronized void init(FailureHelper failureHelper) {
        // Resets the flag to FALSE on every call, after which checkAdsEnabled throws whatever the
        // config says. Config loading runs only if already initialized.
        this.adsDisabledFlag = Boolean.FALSE;
        this.switchConfig = null;
        if (this.initialized) {
            loadConfig(failureHelper);
        }
    }
}
