/*
 * Pairs a Context with a download item whose id names it in the downloader, so that download can
 * be resumed.
 */
package unnamed;

import android.content.Context;

/**
 * 待恢复的下载：TaskRunnable 类型 4 让下载器按 item 的 id 继续下载。
 */
public final class DownloadTask {
    public final Context context;
    public final Item item;

    public DownloadTask(Context context, Item item) {
        this.context = context;
        this.item = item;
    }

    /**
     * 一个下载项，id 为下载器里的编号。
     */
    public static final class Item {
        /**
         * Download number inside the downloader.
         */
        public final int id;

        public Item(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
