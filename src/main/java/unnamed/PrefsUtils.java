/*
 * Helpers for cleaning offline map storage: recursive deletion, removal of an emptied directory,
 * dropping a download record key from a private preferences file, and taking the file name from a
 * download URL.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 离线地图文件的清理：删文件或目录、去掉空目录、删除城市的下载记录。
 */
public final class PrefsUtils {
    /** 离线地图下载记录所在的设置文件 */
    public static final String RECORDS = "amap_offline_records";

    private PrefsUtils() {
    }

    /**
     * 删除文件；目录连同其内容一起删除。已不存在也算成功。
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles returns null for a plain file or an unreadable directory, so the loop is
        // skipped. The first child that cannot be deleted stops the walk and returns false, and
        // the remaining children stay in place.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteFile(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * 目录已空时把它删掉，还有文件时保留。
     */
    public static void clearDir(String path) {
        File dir = new File(path);
        // list returns null when the path is missing or is not a directory, so nothing is deleted
        // in that case.
        String[] names = dir.list();
        if (names != null && names.length == 0) {
            dir.delete();
        }
    }

    /** 删除某个离线包的下载记录。 */
    public static void removeRecord(Context context, String name) {
        context.getSharedPreferences(RECORDS, Context.MODE_PRIVATE).edit().remove(name).apply();
    }

    /** 下载地址里的文件名（最后一个 / 之后）；null 得到 null。 */
    public static String fileNameOf(String url) {
        if (url == null) {
            return null;
        }
        // Without a slash, lastIndexOf gives -1 and the whole URL is returned. A trailing slash
        // gives an empty string.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
