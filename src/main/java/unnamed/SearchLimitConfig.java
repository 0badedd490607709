/*
 * Plain mutable fields that keep the Java defaults of false and zero until they are set.
 */
package unnamed;

/**
 * 一项检索服务的频控配置：是否启用、时间窗（秒）、窗内次数与限制距离。
 */
public final class SearchLimitConfig {
    public boolean enabled;
    public int timeOffset;
    public int num;
    public double limitDistance;
}
