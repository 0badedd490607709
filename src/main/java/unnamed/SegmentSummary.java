/*
 * Plain mutable holder for one route-card segment; all five text fields start null.
 */
package unnamed;

/**
 * 路线卡片中一段的摘要：起止站、站数、线路与方向
 */
public final class SegmentSummary {
    public String startName;
    public String endName;
    public String stopText;
    public String lineName;
    public String direction;
}
