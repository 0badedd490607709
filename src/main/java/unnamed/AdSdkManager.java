/*
 * Holds the ad SDK's shared state and guards it with this object's lock. refresh copies the
 * context and settings from the GroMore runtime coordinator. init resets the ads switch and, once
 * the manager is initialized, runs the one-time SDK bootstrap in loadConfig. checkInitialized and
 * checkAdsEnabled gate later ad calls, and drainPendingEvents hands queued events out in one
 * batch. loadConfig is not synchronized itself and runs under the lock when reached through init.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdSdkManager {

    public Context context = null;
    /**
     * Explicit ads switch: when it is non-null it overrides the settings' adsEnabled value in
     * checkAdsEnabled. init sets it to FALSE.
     */
    public Boolean adsEnabledFlag = null;
    public AdRequest adConfig = null;
    public boolean configLoaded;
    public SwitchConfig switchConfig = null;
    public final ArrayList pendingEvents = new ArrayList();
    /**
     * Set by refresh once the coordinator reports a configured context and settings. Nothing shown
     * here sets it back to false.
     */
    public boolean initialized;
    public boolean hasPendingEvents;
    public String requestTag;
    public boolean suspended;
    public boolean restricted;
    public boolean enabled = true;
    /** 等待广告开关时只排队、不启动 SDK */
    public boolean debugFlag;
    /** SDK 启动已发出、尚未回报 */
    public boolean initStarted;
    public boolean initFinished;
    /** SDK 持有的设备标识，按优先顺序 */
    public final ArrayList<String> identifiers = new ArrayList<>();

    /**
     * 从初始化协调器取最新的上下文与应用配置，并更新启动状态；调用方持有本对象的锁。
     * 协调器尚未配置（应用 id 仍是占位值）时保持未初始化。
     */
    public final void refresh() {
        GroMoreState state = com.fenrizo.ads.gromore.GroMoreRuntime.coordinator.state;
        synchronized (state) {
            if (state.configured && state.context != null && state.settings != null) {
                this.context = state.context;
                this.adConfig = state.settings;
                this.initialized = true;
            }
        }
        // After this, initStarted and initFinished are always opposite, and both follow whether
        // events are still queued. For example, with events waiting, initStarted is true and
        // initFinished is false.
        this.initStarted = this.hasPendingEvents;
        this.initFinished = !this.hasPendingEvents;
    }

    /**
     * SDK 持有的第一个非空设备标识；没有时返回 null
     */
    public final synchronized String resolveDeviceId(AdRequest request) {
        return ValueSelector.select(null, null, this.identifiers);
    }

    public final synchronized void setRequestTag(String str) {
        // A null decode result leaves the previous tag in place. Otherwise the decoded bytes
        // become the tag as UTF-8 text.
        byte[] decoded = ByteCodec.decode(str);
        String value = decoded == null ? null : new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
        if (value == null) {
            return;
        }
        this.requestTag = value;
    }

    public final synchronized void checkAdsEnabled() {
        checkInitialized();
        AdRequest adConfig = this.adConfig;
        Boolean adsEnabledFlag = this.adsEnabledFlag;
        // A non-null flag decides on its own. With no flag, ads count as enabled only when
        // settings exist and have adsEnabled set. For example, a null flag with adsEnabled true
        // passes, while a FALSE flag throws whatever the settings say.
        if (adsEnabledFlag != null ? !adsEnabledFlag.booleanValue() : adConfig == null || !adConfig.adsEnabled) {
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
        // Copying and clearing both happen under the lock, so no event is returned twice or lost
        // between the two steps. An empty queue yields an empty list.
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
        if (!this.configLoaded && (context = this.context) != null && (adConfig = this.adConfig) != null) {
            long startTime = SystemClock.elapsedRealtime();
            String mediaId = adConfig.mediaId;
            String appName = adConfig.appName;
            boolean enableDebug = adConfig.debug;
            String groupChannel = adConfig.channel;
            PlaceKey customData = new PlaceKey();
            customData.name = "";
            // The channel is kept only if it is 1 to 100 letters, digits, hyphens or underscores,
            // e.g. "group_A-1". A null, empty or over-long channel, or one with a space such as "a
            // b", leaves the name empty and logs a warning.
            if (!TextUtils.isEmpty(groupChannel) ? groupChannel.matches("[A-Za-z0-9-_]{1,100}") : false) {
                customData.name = groupChannel;
            } else {
                com.adsdk.common.Logger.warn("TTMediationSDK", "流量分组channer字段存在不合法输入");
            }

            Object componentId = new ValueHolder();
            ((ValueHolder) componentId).value = customData;

            Long startTimestamp = Long.valueOf(startTime);
            HashMap eventParams = new HashMap();
            eventParams.put("csj_b_st_ts", startTimestamp);

            SdkInitConfig config = new SdkInitConfig();
            config.mediaId = mediaId;
            config.appName = appName;
            config.debug = enableDebug;
            config.holder = (ValueHolder) componentId;
            config.extras = eventParams;

            com.adsdk.bootstrap.SdkBootstrap.start(context);
            eventParams.put("csj_c_i_ts", Long.valueOf(SystemClock.elapsedRealtime()));
            SdkConfigStore.config = config;

            config = SdkConfigStore.config;
            if (config != null) {
                DeviceVersion.initialize(context);
                // Live settings are forwarded only when live support is available and the extras
                // carry a Map under "live_init".
                if (!com.adsdk.common.LiveSupport.isUnavailable() && config.extras != null) {
                    Object initExtra = config.extras.get("live_init");
                    if (initExtra instanceof Map) {
                        com.adsdk.live.LiveManager.instance().setLiveInitExtra((Map) initExtra);
                    }
                }
                this.configLoaded = true;
                return;
            }

            // Reached when the store holds no config. configLoaded stays false, so a later call
            // tries the bootstrap again.
            FailureHelper.throwIllegalArgument("TTAdConfig is null, please check.");
        }
    }

    public final synchronized String buildRequestUrl(AdRequest adRequest) {
        return RequestFormatter.format(null, null, null, this.requestTag);
    }

    public final synchronized void init(FailureHelper failureHelper) {
        this.adsEnabledFlag = Boolean.FALSE;
        this.switchConfig = null;
        if (this.initialized) {
            loadConfig(failureHelper);
        }
    }
}
