/*
 * Tags activation failure logs with an id built from the construction time in milliseconds.
 */
package unnamed;

import android.util.Log;

/**
 * 一次激活上报的日志上下文：应用配置（决定是否打印详细日志）与本次上报的编号。
 */
public final class ReportContext {
    public final AdRequest config;
    public final String reportId;

    public ReportContext() {
        this(null);
    }

    public ReportContext(AdRequest config) {
        this.config = config;
        // Two contexts created in the same millisecond get the same id.
        this.reportId = "activation-" + System.currentTimeMillis();
    }

    /**
     * 记下失败的返回码
     */
    public final void reportError(int code) {
        // Logs at warning level under a fixed tag, whatever config holds.
        Log.w("GroMoreActivation", reportId + " failed code=" + code);
    }
}
