/*
 * Declares a GET endpoint that fetches the ad on/off configuration, with the full URL and all
 * query parameters supplied per call. The reply wraps an AdSwitchConfig whose boxed fields stay
 * null when omitted.
 */
package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import com.google.gson.annotations.SerializedName;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

interface GroMoreAdSwitchApi {
    @GET
    Single<AdSwitchResponse> getAdSwitch(@Url String url, @QueryMap Map<String, String> query);

    final class AdSwitchResponse {
        @SerializedName("code")
        int code;

        @SerializedName("message")
        String message;

        @SerializedName("data")
        AdSwitchConfig data;
    }

    final class AdSwitchConfig {
        @SerializedName("mode")
        String mode;

        @SerializedName("modeLabel")
        String modeLabel;

        @SerializedName("adMode")
        String adMode;

        @SerializedName("adEnabled")
        Boolean adEnabled;

        @SerializedName("disabledReason")
        String disabledReason;

        @SerializedName("ttlSeconds")
        Integer ttlSeconds;

        @SerializedName("serverTime")
        Long serverTime;

        /**
         * Gson builds this map from a JSON object of name-to-integer pairs.
         */
        @SerializedName("configs")
        Map<String, Integer> configs;
    }
}
