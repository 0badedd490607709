package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 合并后的 SDK 静态工具。
 */
public final class Dimens {
    private Dimens() {
    }

    // region 高德地图 SDK 内部复本

    /** 记录地图渲染线程里捕获的异常。 */
    public static void report(Throwable error) {
        Log.e("AMapGL", "render", error);
    }

    /** 离线地图数据的根目录（以 / 结尾），其下分 vmap/ 与 map/。 */
    public static String getOfflineDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/amap/data/";
    }

    /** 同 getOfflineDir。 */
    public static String getMapDir(Context context) {
        return getOfflineDir(context);
    }

    // endregion
}
