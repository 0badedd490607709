/*
 * Background task that appends one usage record as a line of text to a stat log file. It writes
 * only for kind 4 with a non-null record. The directory is the record's path when set, otherwise
 * the app's files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * 在线程池里落盘一条统计记录（kind 4）：追加到应用文件目录下的统计日志，owner 为发出记录的回调对象。
 */
public final class DispatchTask extends ManagedTask {
    public static final String LOG_FILE = "amap_usage_stat.log";

    public final int kind;
    public final ResultRecord record;
    public final Context context;
    public final Object owner;

    public DispatchTask(int kind, ResultRecord record, Context context, Object owner) {
        this.kind = kind;
        this.record = record;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void runTask() {
        if (this.kind != 4 || this.record == null) {
            return;
        }
        File dir = this.record.path != null ? new File(this.record.path) : this.context.getFilesDir();
        // Opening with append set to true adds to the existing file. The try-with-resources block
        // closes the writer even if the write fails.
        try (Writer writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            // Each line is the timestamp, name and label separated by single spaces, e.g. "1000
            // open map".
            writer.write(this.record.timestamp + " " + this.record.name + " " + this.record.label + "\n");
        } catch (IOException e) {
            // An I/O error is logged and the task ends without retrying.
            ErrorLogger2.logError("StatLog", "write", e);
        }
    }
}
