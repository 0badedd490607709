/*
 * Process-wide static map. clearCache locks on names itself, and other users must hold the same
 * monitor because SparseArray is not synchronized.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 导航视图引擎的资源名表：资源编号到 assets 中文件名（不含扩展名）。导航结束时清空。
 */
public final class EyrieResourceNames {
    public static final SparseArray<String> names = new SparseArray<>();

    private EyrieResourceNames() {
    }

    public static void clearCache() {
        synchronized (names) {
            names.clear();
        }
    }
}
