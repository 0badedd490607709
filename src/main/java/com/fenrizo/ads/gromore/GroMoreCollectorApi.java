/*
 * Declares the upload of one ad revenue record as a JSON body, and the reply that echoes a request
 * id. RevenueReport fixes channel, event type and impression count in its constructor, so every
 * report it builds describes a single impression; all other values come from the caller.
 * UploadResponse and UploadResult are shapes that Gson fills from the server reply.
 */
package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GroMoreCollectorApi {
    @POST
    Single<UploadResponse> uploadRealtimeRevenue(@Url String url, @Body RevenueReport report);

    final class RevenueReport {
        @SerializedName("appId")
        private final String appId;

        @SerializedName("requestId")
        private final String requestId;

        @SerializedName("codeId")
        private final String codeId;

        @SerializedName("slotId")
        private final String slotId;

        @SerializedName("channel")
        private final String channel;

        @SerializedName("subChannel")
        private final String subChannel;

        /**
         * BigDecimal keeps the eCPM exactly as given, and Gson writes it as a JSON number without
         * binary rounding.
         */
        @SerializedName("ecpm")
        private final BigDecimal ecpm;

        @SerializedName("impressionCount")
        private final int impressionCount;

        @SerializedName("eventType")
        private final String eventType;

        @SerializedName("packageName")
        private final String packageName;

        @SerializedName("appVersion")
        private final String appVersion;

        @SerializedName("oaid")
        private final String oaid;

        @SerializedName("deviceId")
        private final String deviceId;

        @SerializedName("androidId")
        private final String androidId;

        @SerializedName("userId")
        private final String userId;

        @SerializedName("sdkName")
        private final String sdkName;

        @SerializedName("customSdkName")
        private final String customSdkName;

        @SerializedName("ritType")
        private final String ritType;

        @SerializedName("segmentId")
        private final String segmentId;

        @SerializedName("abTestId")
        private final String abTestId;

        @SerializedName("scenarioId")
        private final String scenarioId;

        @SerializedName("levelTag")
        private final String levelTag;

        /**
         * Boxed so it can be null and then left out of the body under Gson's defaults.
         */
        @SerializedName("reqBiddingType")
        private final Integer reqBiddingType;

        /**
         * The constructor takes a LinkedHashMap, so entries are serialized in insertion order.
         */
        @SerializedName("customData")
        private final Map<String, String> customData;

        /**
         * A primitive, so it is always written, 0 included.
         */
        @SerializedName("clientTs")
        private final long clientTs;

        /**
         * Takes twenty-two arguments in field order minus the three fixed fields, so subChannel
         * comes straight after slotId and packageName straight after ecpm. Arguments of the same
         * type in the wrong position still compile.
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
            // Every report carries this same channel constant; the caller's value goes into
            // subChannel.
            this.channel = "gromore";
            this.subChannel = subChannel;
            this.ecpm = ecpm;
            // Each report counts exactly one impression, with event type IMPRESSION.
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
     * code is a primitive, so a reply without it reads 0.
     */
    final class UploadResponse {
        @SerializedName("code")
        int code;

        @SerializedName("message")
        String message;

        @SerializedName("data")
        UploadResult data;
    }

    /**
     * Both fields stay null when the reply has no data object.
     */
    final class UploadResult {
        @SerializedName("requestId")
        String requestId;

        @SerializedName("message")
        String message;
    }

}
