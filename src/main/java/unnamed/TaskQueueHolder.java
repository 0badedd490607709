/*
 * A journal-based LRU disk cache: entries is an access-ordered map, so iteration starts at the
 * least recently used key, and size holds the summed value lengths. flush walks that order,
 * deleting clean files until size fits maxSize and logging a REMOVE line per dropped entry. rotate
 * rewrites the journal from the live entries through a temp file and then reopens it for
 * appending. The constructor calls rotate, so writer is already open once construction returns.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 磁盘缓存（日志式）：directory 下每个条目有 valueCount 个文件，journal 记录条目的增删。
 * flush 把总大小压到 maxSize 以内（先删最久未用的），isFull 判断日志冗余行是否多到需要重写，rotate 重写日志。
 */
public final class TaskQueueHolder {
    public final File directory;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    public final File journalFile;
    public final File journalFileTmp;
    /**
     * The third argument true selects access order, so every get moves that key to the end of
     * iteration.
     */
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    /**
     * 日志写入器；为 null 表示缓存已关闭。
     */
    public Writer writer;
    /**
     * 日志中的冗余行数。
     */
    public int count;

    public TaskQueueHolder(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, "journal");
        this.journalFileTmp = new File(directory, "journal.tmp");
        directory.mkdirs();
        // Writes a fresh journal, which also opens writer; without this call flush would hit a
        // null writer.
        rotate();
    }

    /**
     * 删除最久未用的条目，直到总大小不超过 maxSize。
     */
    public synchronized void flush() throws IOException {
        Iterator<Map.Entry<String, Entry>> iterator = this.entries.entrySet().iterator();
        while (this.size > this.maxSize && iterator.hasNext()) {
            Entry entry = iterator.next().getValue();
            // Entries under edit are skipped, so size can stay above maxSize when only such
            // entries remain.
            if (entry.currentEditor != null) {
                continue;
            }
            for (int i = 0; i < this.valueCount; i++) {
                File file = entry.getCleanFile(i);
                if (file.exists() && !file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
                // The lengths are subtracted even when the file was already gone, so size follows
                // the recorded lengths rather than what is on disk.
                this.size -= entry.lengths[i];
                entry.lengths[i] = 0;
            }
            // Each REMOVE line counts as a redundant line toward isFull.
            this.count++;
            this.writer.append("REMOVE ").append(entry.key).append('\n');
            iterator.remove();
        }
        this.writer.flush();
    }

    /**
     * 冗余行至少 2000 行且不少于条目数时需要重写日志。
     */
    public boolean isFull() {
        // Example: 2500 redundant lines with 3000 entries gives false, while 3000 lines with 2500
        // entries gives true.
        return this.count >= 2000 && this.count >= this.entries.size();
    }

    /**
     * 只按当前条目重写日志（先写临时文件再改名），然后重新打开追加写入。
     */
    public synchronized void rotate() throws IOException {
        if (this.writer != null) {
            this.writer.close();
        }
        Charset ascii = Charset.forName("US-ASCII");
        Writer tmp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFileTmp), ascii));
        try {
            // The header is the magic string, version 1, appVersion and valueCount, followed by a
            // blank line.
            tmp.write("libcore.io.DiskLruCache\n1\n" + this.appVersion + "\n" + this.valueCount + "\n\n");
            for (Entry entry : this.entries.values()) {
                // Entries still being edited are written as DIRTY lines without lengths.
                if (entry.currentEditor != null) {
                    tmp.write("DIRTY " + entry.key + '\n');
                } else {
                    tmp.write("CLEAN " + entry.key + entry.lengthsString() + '\n');
                }
            }
        } finally {
            tmp.close();
        }
        // The rename happens only after the temp file is closed, so if the rename fails the old
        // journal stays in place.
        if (!this.journalFileTmp.renameTo(this.journalFile)) {
            throw new IOException("failed to rename " + this.journalFileTmp);
        }
        // Opened in append mode, so later REMOVE lines follow the rewritten content.
        this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.journalFile, true), ascii));
    }
}
