/*
 * Plain mutable record of one result's name, path, size, timestamp, flags, label and linked
 * objects.
 */
package unnamed;

public final class ResultRecord {
    public String name;
    public long timestamp;
    public String path;
    public int size;
    public Interceptor route;
    public CryptoTransform handler;
    public FilterChain source;
    public int flags;
    public String label;
}
