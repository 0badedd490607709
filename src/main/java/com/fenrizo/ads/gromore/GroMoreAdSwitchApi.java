package com.fenrizo.ads.gromore;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import unnamed.AliasNames;
import unnamed.Encoded;
import unnamed.Get;
import unnamed.Path;

interface GroMoreAdSwitchApi {
    @Get
    Single<AdSwitchResponse> getAdSwitch(@Path String url, @Encoded Map<String, String> query);

    final class AdSwitchResponse {
        @AliasNames("code")
        int code;

        @AliasNames("message")
        String message;

        @AliasNames("data")
        AdSwitchConfig data;
    }

    /**
     * Every field is a reference or boxed type and may be null when the server omits it, so check
     * adEnabled and ttlSeconds before unboxing.
     */
    final class AdSwitchConfig {
        @AliasNames("mode")
        String mode;

        @AliasNames("modeLabel")
        String modeLabel;

        @AliasNames("adMode")
        String adMode;

        @AliasNames("adEnabled")
        Boolean adEnabled;

        @AliasNames("disabledReason")
        String disabledReason;

        @AliasNames("ttlSeconds")
        Integer ttlSeconds;

        @AliasNames("serverTime")
        Long serverTime;

        @AliasNames("configs")
        Map<String, Integer> configs;
    }
}
