/*
 * Turns app settings and an activation input into an endpoint URL plus request object, or into an
 * error message naming the first missing value. validateParams runs first and gathers app id,
 * channel, product name, app mark and package name into a NaviSession. buildActivation then adds
 * device identifiers and a timestamp. Validation failures come back as an error string in
 * ActivationResult rather than as exceptions, so callers check error before using url or request.
 * joinFields builds the pipe-separated key that ActivationStarter uses to track what was reported.
 */
package com.fenrizo.ads.gromore;

import java.util.Locale;

import unnamed.ActivationInput;
import unnamed.AdRequest;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.DeviceIdReader;
import unnamed.NaviSession;
import unnamed.RewardVideoCallback;
import unnamed.ValueSelector;
import unnamed.ValueUtils;

public final class ActivationRequestBuilder {
    public final AppIdentity settings;
    public final DeviceIdReader deviceIds;
    public final RewardVideoCallback urlBuilder;

    /**
     * Both helpers are built from the same settings object, so all three fields reflect one
     * configuration.
     */
    public ActivationRequestBuilder(AppIdentity settings){
        this.settings = settings;
        this.deviceIds = new DeviceIdReader(settings);
        this.urlBuilder = new RewardVideoCallback(settings);
    }

    /**
     * Nulls become empty strings so the key always has four slots, e.g. ("a", null, "p", "b")
     * yields "a||p|b".
     */
    public static String joinFields(String packageName, String channel, String productName, String bundleName){
        StringBuilder sb = new StringBuilder();
        sb.append(packageName == null ? "" : packageName).append("|");
        sb.append(channel == null ? "" : channel).append("|");
        sb.append(productName == null ? "" : productName).append("|");
        sb.append(bundleName == null ? "" : bundleName);
        return sb.toString();
    }

    /**
     * The time rule is: a non-null activationTime must be at least 1e12 ms, and allowNow is then
     * ignored. A null activationTime uses the clock only when allowNow is true; otherwise the call
     * fails.
     */
    public final ActivationResult buildActivation(ActivationInput input, Long activationTime, boolean allowNow) {
        NaviSession validation = validateParams(input);
        String validationError = (String) validation.error;
        if (validationError != null){
            return new ActivationResult(null, -1L, null, validationError);
        }
        String oaid = null;
        String androidId = null;
        AppIdentity settings = this.settings;
        // Identifiers are read only when the settings permit it; otherwise both stay null and the
        // check below rejects the request.
        if (settings != null && settings.deviceIdsAllowed) {
            DeviceIdReader deviceIds = this.deviceIds;
            androidId = deviceIds.readAndroidId();
            // The input's OAID, after normalization, takes the oaid slot; the IMEI hash fills that
            // same slot only when normalization yields null.
            String normalized = ByteCodec.normalize((String) input.value);
            oaid = normalized;
            if (oaid == null) {
                oaid = deviceIds.readImeiMd5();
            }
        }
        // An android id alone is enough to proceed.
        if (oaid == null && androidId == null) {
            return new ActivationResult(null, -1L, null,
                    "at least one of oaid/imeiMd5/androidId is required");
        }
        Long resolvedTime = null;
        if (activationTime != null) {
            // e.g. 1700000000000 is accepted, while a seconds value such as 1700000000 leaves
            // resolvedTime null and fails.
            if (activationTime >= 1_000_000_000_000L) {
                resolvedTime = activationTime;
            }
        } else if (allowNow) {
            resolvedTime = System.currentTimeMillis();
        }
        if (resolvedTime == null) {
            return new ActivationResult(null, -1L, null,
                    "activationTime must be a 13-digit millisecond timestamp");
        }
        GroMoreActivationApi.ActivationRequest request = new GroMoreActivationApi.ActivationRequest(
                (String) validation.appId,
                oaid,
                androidId,
                (String) validation.channel,
                (String) validation.productName,
                (String) validation.bundleName,
                (String) validation.packageName,
                (String) validation.osType,
                resolvedTime);
        String url = (String) validation.url;
        joinFields(
                (String) validation.packageName,
                (String) validation.channel,
                (String) validation.productName,
                (String) validation.bundleName);
        // The resolved time is returned so callers can persist exactly the value placed in the
        // request.
        return new ActivationResult(url, resolvedTime, request, null);
    }

    /**
     * The URL is built before any check. The checks then run in the order appId, productName,
     * appMark, and the first missing one becomes the error.
     */
    public final NaviSession validateParams(ActivationInput input) {
        String activationPath = "/api/v1/activation";
        String url = urlBuilder.buildUrl(null, activationPath);
        AppIdentity settings = this.settings;
        String appId = ValueSelector.selectDefault(null, settings == null ? null : settings.appId);
        if (appId == null) {
            return NaviSession.fail("appId is required");
        }
        String packageName = settings == null ? null : settings.packageName;
        String channel = settings == null ? null : settings.channel;
        // A missing channel becomes "unknown". Lower-casing with a fixed locale keeps keys
        // identical across device locales.
        channel = channel == null ? "unknown" : channel;
        channel = channel.toLowerCase(Locale.US);
        String productName = settings == null ? null : settings.productName;
        if (productName == null) {
            return NaviSession.fail("productName is required");
        }
        AdRequest adRequest;
        String configuredMark;
        if (settings != null && (adRequest = (AdRequest) settings.request) != null) {
            configuredMark = adRequest.appMark;
        } else {
            configuredMark = null;
        }
        // The mark set on the ad request is passed first and the manifest meta-data APP_MARK
        // second.
        String appMark = ValueSelector.selectDefault(
                configuredMark,
                ValueUtils.readMetaData(settings == null ? null : settings.context, "APP_MARK"));
        if (appMark == null) {
            return NaviSession.fail("appMark is required");
        }
        String osType = "android".toLowerCase(Locale.US);
        return new NaviSession(url, appId, channel, productName, appMark, packageName, osType, null);
    }
}
