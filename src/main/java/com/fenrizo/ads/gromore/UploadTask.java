package com.fenrizo.ads.gromore;

import unnamed.PendingRecord;

/**
 * Bundles one record with its uploader and pending entry.
 */
public final class UploadTask {
    public final RevenueUploader uploader;
    public final PendingRecord store;
    public final RevenueRecord record;

    public UploadTask(RevenueUploader uploader, PendingRecord store, RevenueRecord record) {
        this.uploader = uploader;
        this.store = store;
        this.record = record;
    }
}
