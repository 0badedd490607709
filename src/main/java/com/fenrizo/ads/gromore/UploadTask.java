/*
 * Keeps a RevenueUploader, a PendingRevenue store and one RevenueRecord together in final fields
 * so they can be passed as one object.
 */
package com.fenrizo.ads.gromore;

import unnamed.PendingRevenue;

public final class UploadTask {
    public final RevenueUploader uploader;
    public final PendingRevenue store;
    public final RevenueRecord record;

    public UploadTask(RevenueUploader uploader, PendingRevenue store, RevenueRecord record) {
        this.uploader = uploader;
        this.store = store;
        this.record = record;
    }
}
