/*
 * A plain mutable holder for one request's URL, method, headers, body and signed flag; every field
 * starts as null or false.
 */
package unnamed;

import java.util.Map;

public final class RequestPayload {
    public byte[] body;
    public Map headers;
    public String method;
    public boolean signed;
    public String url;
}
