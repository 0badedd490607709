package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AliasNames;
import unnamed.Body;
import unnamed.Label;
import unnamed.Path;

/**
 * This is the only public API here, so revenue uploads can be called from outside this package.
 */
public interface GroMoreCollectorApi {
    @Label
    Single<UploadResponse> uploadRealtimeRevenue(@Path String url, @Body RevenueReport report);

    /**
     * One report always describes exactly one impression. The constructor fixes channel,
     * impressionCount (1) and eventType ("IMPRESSION"), so callers cannot change them.
     */
    final class RevenueReport {
        @AliasNames("appId")
        private final String appId;

        @AliasNames("requestId")
        private final String requestId;

        @AliasNames("codeId")
        private final String codeId;

        @AliasNames("slotId")
        private final String slotId;

        @AliasNames("channel")
        private final String channel;

        @AliasNames("subChannel")
        private final String subChannel;

        /**
         * BigDecimal keeps the eCPM decimal exact; a double would round values such as 0.1.
         */
        @AliasNames("ecpm")
        private final BigDecimal ecpm;

        @AliasNames("impressionCount")
        private final int impressionCount;

        @AliasNames("eventType")
        private final String eventType;

        @AliasNames("packageName")
        private final String packageName;

        @AliasNames("appVersion")
        private final String appVersion;

        @AliasNames("oaid")
        private final String oaid;

        @AliasNames("deviceId")
        private final String deviceId;

        @AliasNames("androidId")
        private final String androidId;

        @AliasNames("userId")
        private final String userId;

        @AliasNames("sdkName")
        private final String sdkName;

        @AliasNames("customSdkName")
        private final String customSdkName;

        @AliasNames("ritType")
        private final String ritType;

        @AliasNames("segmentId")
        private final String segmentId;

        @AliasNames("abTestId")
        private final String abTestId;

        @AliasNames("scenarioId")
        private final String scenarioId;

        @AliasNames("levelTag")
        private final String levelTag;

        /**
         * Boxed, so callers can pass null here.
         */
        @AliasNames("reqBiddingType")
        private final Integer reqBiddingType;

        /**
         * The constructor takes a LinkedHashMap, so entries iterate in the caller's insertion
         * order. The map is stored as given, not copied, so later changes by the caller appear in
         * the report.
         */
        @AliasNames("customData")
        private final Map<String, String> customData;

        /**
         * Supplied by the caller; this class never reads the clock.
         */
        @AliasNames("clientTs")
        private final long clientTs;

        /**
         * channel is not a parameter; it is always the fixed constant assigned below.
         */
        public RevenueReport(String appId,
                             String requestId,
                             String codeId,
                             String slotId,
                             String subChannel,
                             BigDecimal ecpm,
                             String packageName,
                             String appVersion,
                             String oaid,
                             String deviceId,
                             String androidId,
                             String userId,
                             String sdkName,
                             String customSdkName,
                             String ritType,
                             String segmentId,
                             String abTestId,
                             String scenarioId,
                             String levelTag,
                             Integer reqBiddingType,
                             LinkedHashMap<String, String> customData,
                             long clientTs) {
            this.appId = appId;
            this.requestId = requestId;
            this.codeId = codeId;
            this.slotId = slotId;
            this.channel = "gromore";
            this.subChannel = subChannel;
            this.ecpm = ecpm;
            this.impressionCount = 1;
            this.eventType = "IMPRESSION";
            this.packageName = packageName;
            this.appVersion = appVersion;
            this.oaid = oaid;
            this.deviceId = deviceId;
            this.androidId = androidId;
            this.userId = userId;
            this.sdkName = sdkName;
            this.customSdkName = customSdkName;
            this.ritType = ritType;
            this.segmentId = segmentId;
            this.abTestId = abTestId;
            this.scenarioId = scenarioId;
            this.levelTag = levelTag;
            this.reqBiddingType = reqBiddingType;
            this.customData = customData;
            this.clientTs = clientTs;
        }
    }

    /**
     * data may be null, and code reads 0 when the reply omits it.
     */
    final class UploadResponse {
        @AliasNames("code")
        int code;

        @AliasNames("message")
        String message;

        @AliasNames("data")
        UploadResult data;
    }

    final class UploadResult {
        @AliasNames("requestId")
        String requestId;

        @AliasNames("message")
        String message;
    }

}
