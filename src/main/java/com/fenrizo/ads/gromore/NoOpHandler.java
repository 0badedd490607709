/*
 * A RevenueCallback with an empty body, adding no behavior of its own.
 */
package com.fenrizo.ads.gromore;

public final class NoOpHandler implements RevenueCallback {
}
