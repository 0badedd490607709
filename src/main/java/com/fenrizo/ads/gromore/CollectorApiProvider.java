/*
 * Static holder whose single field is filled from ServiceLocator when the class is first loaded.
 */
package com.fenrizo.ads.gromore;

import unnamed.ServiceLocator;

/**
 * 实时收益上报使用的服务对象；ServiceLocator 每个接口只建一个实例，与 RevenueReporter.collectorApi 相同。
 */
final class CollectorApiProvider {
    /**
     * Resolved during class initialisation, so the first access to this field is what triggers the
     * lookup.
     */
    static final GroMoreCollectorApi service = ServiceLocator.get(GroMoreCollectorApi.class);

    private CollectorApiProvider() {
    }
}
