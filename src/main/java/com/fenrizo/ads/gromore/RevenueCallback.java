/*
 * Empty interface with no members for implementers to provide.
 */
package com.fenrizo.ads.gromore;

public interface RevenueCallback {
}
