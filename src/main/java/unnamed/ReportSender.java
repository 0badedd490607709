package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并后的 SDK 上报方法。
 */
public final class ReportSender {
    /** 已上报的 SDK 信息（统计服务器够不着，留在内存中） */
    public static final List<SdkInfo> reported = new ArrayList<>();

    private ReportSender() {
    }

    // region 高德 SDK 内部复本

    /** 上报一个 SDK 的信息：写进日志并留在内存中；上下文或信息为 null 时不报。 */
    public static void report(Context context, SdkInfo info) {
        if (context == null || info == null) {
            return;
        }
        Log.i("ManifestConfig", "sdk " + info.product + " " + info.mode);
        synchronized (reported) {
            reported.add(info);
        }
    }

    // endregion
}
