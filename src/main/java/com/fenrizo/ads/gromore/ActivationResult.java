/*
 * Immutable value built once per activation attempt; callers test error, or the time of -1, before
 * reading url or request, which only a successful build fills.
 */
package com.fenrizo.ads.gromore;

/**
 * 一次激活请求的构建结果：成功时有地址、激活时间与请求体；失败时只有 error，时间为 -1。
 */
public final class ActivationResult {
    public final String url;
    public final long activationTime;
    public final GroMoreActivationApi.ActivationRequest request;
    public final String error;

    public ActivationResult(String url, long activationTime, GroMoreActivationApi.ActivationRequest request, String error) {
        this.url = url;
        this.activationTime = activationTime;
        this.request = request;
        this.error = error;
    }
}
