/*
 * Mutable holder grouping a named JSON payload, timestamp and report data.
 */
package unnamed;

import org.json.JSONObject;

public final class AdRecord {
    public String name;
    public JSONObject json;
    public long timestamp;
    public ReportData report;
}
