/*
 * Writes String.valueOf(record.info) to the debug log and skips null records.
 */
package unnamed;

import android.util.Log;

/**
 * 广告加载/展示状态记录的去处：记入调试日志。
 */
public final class StatusSink {
    public final void report(AdStatusRecord record) {
        if (record != null) {
            Log.d("GroMoreStatus", String.valueOf(record.info));
        }
    }
}
