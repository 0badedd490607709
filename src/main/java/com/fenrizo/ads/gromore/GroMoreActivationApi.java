/*
 * Declares the Retrofit endpoints for activation reporting and the Gson-mapped bodies they
 * exchange. Both calls take a full URL at call time through @Url, which overrides the Retrofit
 * base URL. Both return an RxJava Single that issues nothing until subscribed. ActivationRequest
 * is immutable and has a single constructor, which leaves imeiMd5 and deviceInfo null.
 */
package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface GroMoreActivationApi {
    @POST
    Single<ActivationResponse> reportActivation(@Url String url, @Body ActivationRequest request);

    /**
     * Posts a JSON array of the same request objects; its per-item counts arrive in
     * ActivationBatchData.
     */
    @POST
    Single<ActivationResponse> reportActivationBatch(@Url String url, @Body List<ActivationRequest> requests);

    final class ActivationRequest {
        @SerializedName("appId")
        private final String appId;

        @SerializedName("imeiMd5")
        private final String imeiMd5; // never set by this constructor

        @SerializedName("oaid")
        private final String oaid;

        @SerializedName("androidId")
        private final String androidId;

        @SerializedName("channel")
        private final String channel;

        @SerializedName("productName")
        private final String productName;

        @SerializedName("bundleName")
        private final String bundleName;

        @SerializedName("packageName")
        private final String packageName;

        @SerializedName("osType")
        private final String osType;

        /**
         * Milliseconds since the epoch; ActivationRequestBuilder only passes values of at least
         * 1e12.
         */
        @SerializedName("activationTime")
        private final long activationTime;

        @SerializedName("deviceInfo")
        private final Map<String, Object> deviceInfo;

        public ActivationRequest(String appId,
                                 String oaid,
                                 String androidId,
                                 String channel,
                                 String productName,
                                 String bundleName,
                                 String packageName,
                                 String osType,
                                 long activationTime) {
            this.appId = appId;
            this.oaid = oaid;
            this.imeiMd5 = null;
            this.androidId = androidId;
            this.channel = channel;
            this.productName = productName;
            this.bundleName = bundleName;
            this.packageName = packageName;
            this.osType = osType;
            this.activationTime = activationTime;
            // With Gson's default settings, null fields such as this one are left out of the JSON
            // body rather than sent as null.
            this.deviceInfo = null;
        }
    }

    final class ActivationResponse {
        /**
         * Boxed, so an absent success field reads null rather than false; code, a primitive, reads
         * 0 when absent.
         */
        @SerializedName("success")
        Boolean success;

        @SerializedName("code")
        int code;

        @SerializedName("message")
        String message;

        @SerializedName("data")
        ActivationBatchData data;
    }

    /**
     * Boxed counts stay null when the server omits them, so callers cannot treat them as zero
     * without checking.
     */
    final class ActivationBatchData {
        @SerializedName("successCount")
        Integer successCount;

        @SerializedName("failCount")
        Integer failCount;

        @SerializedName("totalCount")
        Integer totalCount;

        @SerializedName("message")
        String message;
    }
}
