package com.fenrizo.ads.gromore;

/**
 * 激活上报的重试设置；重试次数与条件由 FailureHelper(22) 决定。
 */
public final class RetryPolicy {
}
