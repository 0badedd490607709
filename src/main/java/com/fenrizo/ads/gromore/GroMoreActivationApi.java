package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import unnamed.AliasNames;
import unnamed.Body;
import unnamed.Label;
import unnamed.Path;

/**
 * Each call takes its full target URL as an argument, and the reply arrives as one Single value or
 * an error.
 */
interface GroMoreActivationApi {
    @Label
    Single<ActivationResponse> reportActivation(@Path String url, @Body ActivationRequest request);

    /**
     * The batch call sends a list of requests in one body; its reply's data holds the success,
     * fail and total counts.
     */
    @Label
    Single<ActivationResponse> reportActivationBatch(@Path String url, @Body List<ActivationRequest> requests);

    /**
     * Every field is final and set once in the constructor; objects built here always carry null
     * deviceInfo.
     */
    final class ActivationRequest {
        @AliasNames("appId")
        private final String appId;

        @AliasNames("imeiMd5")
        private final String imeiMd5; // never set by this constructor

        @AliasNames("oaid")
        private final String oaid;

        @AliasNames("androidId")
        private final String androidId;

        @AliasNames("channel")
        private final String channel;

        @AliasNames("productName")
        private final String productName;

        @AliasNames("bundleName")
        private final String bundleName;

        @AliasNames("packageName")
        private final String packageName;

        @AliasNames("osType")
        private final String osType;

        /**
         * Epoch milliseconds. ActivationRequestBuilder only passes values of at least
         * 1,000,000,000,000 (13 digits).
         */
        @AliasNames("activationTime")
        private final long activationTime;

        @AliasNames("deviceInfo")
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
            this.deviceInfo = null;
        }
    }

    /**
     * success is boxed, so it is null when the reply omits it, while the primitive code stays 0
     * when it is absent.
     */
    final class ActivationResponse {
        @AliasNames("success")
        Boolean success;

        @AliasNames("code")
        int code;

        @AliasNames("message")
        String message;

        @AliasNames("data")
        ActivationBatchData data;
    }

    final class ActivationBatchData {
        @AliasNames("successCount")
        Integer successCount;

        @AliasNames("failCount")
        Integer failCount;

        @AliasNames("totalCount")
        Integer totalCount;

        @AliasNames("message")
        String message;
    }
}
