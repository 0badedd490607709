/*
 * Holds one revenue upload result as built by RevenueReporter: either an accepted record with URL,
 * ids and payload, or a rejected one where only reason is set. buildDedupKey and describe read
 * these final fields to produce a duplicate key and a log summary.
 */
package com.fenrizo.ads.gromore;

import unnamed.ByteCodec;

public final class RevenueRecord {
    public final String uploadUrl;
    public final String requestId;
    public final String codeId;
    public final String adType;
    public final GroMoreCollectorApi.RevenueReport payload;
    public final String reason;

    public RevenueRecord(String uploadUrl, String requestId, String codeId, String adType, GroMoreCollectorApi.RevenueReport payload, String reason) {
        this.uploadUrl = uploadUrl;
        this.requestId = requestId;
        this.codeId = codeId;
        this.adType = adType;
        this.payload = payload;
        this.reason = reason;
    }

    /**
     * Returns null when requestId is blank, so such records have no key. Otherwise it returns
     * requestId|codeId|adType with null parts written as empty; for example, requestId "r1",
     * codeId "c9" and a null adType give "r1|c9|". The raw requestId is used, not the trimmed one.
     */
    public String buildDedupKey() {
        String safeRequestId = ByteCodec.trimToNull(requestId);
        if (safeRequestId == null) {
            return null;
        }
        String key = requestId;
        StringBuilder builder = new StringBuilder(key == null ? "" : key);
        builder.append("|");
        String codeIdKey = codeId;
        builder.append(codeIdKey == null ? "" : codeIdKey);
        builder.append("|");
        String adTypeKey = adType;
        builder.append(adTypeKey == null ? "" : adTypeKey);
        return builder.toString();
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("adType=");
        sb.append(ByteCodec.trimToNull(adType) != null ? ByteCodec.trimToNull(adType) : "unknown");
        sb.append(", valid=");
        // A record counts as valid only when payload and uploadUrl are present and reason is null.
        // The rejected records built by RevenueReporter fail all three conditions.
        boolean hasPayload = payload != null && uploadUrl != null && reason == null;
        sb.append(hasPayload);
        if (!hasPayload) {
            sb.append(", reason=");
            // For an invalid record that has no reason, invalid_payload is reported instead.
            sb.append(ByteCodec.orDefault(reason, "invalid_payload"));
        }
        return sb.toString();
    }
}
