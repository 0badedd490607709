/*
 * Adds up a device risk score and records each matched signal by check name, in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * 设备风险检测结果：累计分数，并按检测项记录命中的取值。
 */
public final class RiskReport {
    /** 检测场景，1 为启动检测 */
    public final int scene;
    public int score;
    public final LinkedHashMap<String, String> signals = new LinkedHashMap<>();

    public RiskReport(int scene) {
        this.scene = scene;
    }

    /**
     * 记一项命中：分数加上权重，记下检测项与取值
     */
    public static void add(RiskReport report, String name, int weight, String detail) {
        report.score += weight;
        // If a name repeats, its detail is overwritten but its weight is still added again.
        report.signals.put(name, detail);
    }
}
