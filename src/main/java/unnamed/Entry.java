package unnamed;

import java.io.File;
import java.util.Arrays;

/**
 * An entry of the disk cache journal.
 */
public final class Entry {
    public final TaskQueueHolder cache;
    public final String key;

    /**
     * Lengths of this entry's files.
     */
    public final long[] lengths;

    public boolean readable;

    public Editor currentEditor;

    public Entry(TaskQueueHolder cache, String key) {
        this.cache = cache;
        this.key = key;
        // One length per value file, all starting at 0.
        this.lengths = new long[cache.valueCount];
    }

    /**
     * Set lengths using decimal numbers like "10123".
     */
    public static void setLengths(Entry entry, String[] strings) {
        // A wrong field count or a non-number is reported and ignored. A bad field midway leaves
        // the earlier lengths already overwritten.
        if (strings.length != entry.cache.valueCount) {
            ErrorLogger.throwIO(Arrays.toString(strings), "unexpected journal line: ");
            return;
        }
        try {
            for (int i = 0; i < strings.length; i++) {
                entry.lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.throwIO(Arrays.toString(strings), "unexpected journal line: ");
        }
    }

    /**
     * Returns the lengths, each prefixed with a space.
     */
    public final String lengthsString() {
        // Example: lengths {10, 2048} give " 10 2048".
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /**
     * Returns the file for {@code i}.
     */
    public final File getCleanFile(int i) {
        // For key "a" and i 0 this is a.0 in the cache directory.
        return new File(cache.directory, key + "." + i);
    }

    /**
     * Returns the file for {@code i} for staging.
     */
    public final File getDirtyFile(int i) {
        // Same name with .tmp appended, e.g. a.0.tmp.
        return new File(cache.directory, key + "." + i + ".tmp");
    }
}
