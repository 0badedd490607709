/*
 * Disk-backed pending-upload queue built on MemoryPendingStore's items map. load reads the JSON
 * file into items, keyed by dedup key, once per instance. save serializes every item back by
 * writing a temporary file and then renaming it over the original.
 */
package unnamed;

import android.util.Log;

import com.fenrizo.ads.gromore.RevenueRecord;
import com.fenrizo.ads.gromore.RevenueSnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 待上传收益记录的文件队列（files/gromore_revenue_pending.json），应用重启后继续补传。
 * 文件内容是 {@link RevenueSnapshot} 的 JSON 数组；先写临时文件再改名，写到一半不会损坏原文件。
 */
public final class FilePendingStore extends MemoryPendingStore {
    private static final Gson GSON = new Gson();

    public final File file;
    /**
     * Set before reading, so a missing, corrupt or unreadable file is not read again within this
     * instance.
     */
    private boolean loaded;

    public FilePendingStore(File file) {
        this.file = file;
    }

    @Override
    protected void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<RevenueSnapshot> rows = GSON.fromJson(reader, new TypeToken<List<RevenueSnapshot>>() {
            }.getType());
            if (rows == null) {
                return;
            }
            for (RevenueSnapshot row : rows) {
                // Rows missing uploadType or source are dropped. The rebuilt record gets null as
                // its last argument, so that value is not restored after a restart.
                if (row == null || row.uploadType == null || row.source == null) {
                    continue;
                }
                RevenueRecord record = new RevenueRecord(row.source, row.unitId, row.adFormat, row.region,
                        row.uploadType, null);
                String key = row.dedupKey();
                // A duplicate dedup key overwrites the earlier entry, so the last matching row in
                // the file wins.
                items.put(key, new PendingRevenue(record, row.retryCount, key));
            }
        } catch (Throwable e) {
            Log.w("GroMoreRevenue", "read pending revenue failed", e);
        }
    }

    @Override
    protected void save() {
        List<RevenueSnapshot> rows = new ArrayList<>();
        for (PendingRevenue item : items.values()) {
            rows.add(RevenueSnapshot.fromPending(item));
        }
        File temp = new File(file.getPath() + ".tmp");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
                GSON.toJson(rows, writer);
            }
            // If the rename fails, the old file is deleted and the rename tried again; a second
            // failure leaves the data only in the .tmp file.
            if (!temp.renameTo(file)) {
                file.delete();
                temp.renameTo(file);
            }
        } catch (Throwable e) {
            Log.w("GroMoreRevenue", "write pending revenue failed", e);
        }
    }
}
