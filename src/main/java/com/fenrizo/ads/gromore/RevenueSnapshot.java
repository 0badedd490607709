/*
 * Flattens a pending revenue entry into a plain value object and derives its deduplication key,
 * preferring the stored pending key and otherwise joining three record fields.
 */
package com.fenrizo.ads.gromore;

import androidx.annotation.NonNull;

import unnamed.PendingRevenue;
import unnamed.TextUtil;

public final class RevenueSnapshot {
    public String source;
    public String unitId;
    public String adFormat;
    public String region;
    public String dedupId;
    public GroMoreCollectorApi.RevenueReport uploadType;
    public int retryCount;

    /**
     * Copies fields under new names: uploadUrl becomes source, requestId becomes unitId, codeId
     * becomes adFormat, adType becomes region, payload becomes uploadType, and the pending key
     * becomes dedupId.
     */
    public static RevenueSnapshot fromPending(PendingRevenue pending) {
        RevenueRecord record = pending.record;
        RevenueSnapshot snapshot = new RevenueSnapshot();
        snapshot.source = record.uploadUrl;
        snapshot.unitId = record.requestId;
        snapshot.adFormat = record.codeId;
        snapshot.region = record.adType;
        snapshot.dedupId = pending.key;
        snapshot.uploadType = record.payload;
        snapshot.retryCount = pending.retryCount;
        return snapshot;
    }

    @NonNull
    public final String dedupKey() {
        String normalized = TextUtil.normalize(dedupId);
        if (normalized != null) {
            return normalized;
        }
        // If normalization yields null, the three fields are joined with "|" and nulls become
        // empty text, so unitId "r1", adFormat null and region "banner" give "r1||banner".
        return (this.unitId == null ? "" : this.unitId)
                + "|"
                + (this.adFormat == null ? "" : this.adFormat)
                + "|"
                + (this.region == null ? "" : this.region);
    }
}
