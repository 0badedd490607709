/*
 * Describes a request with a fixed endpoint and no headers, whose body bytes and params come from
 * public fields set before it is sent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DeviceRequest extends BaseRequest {

    public byte[] entityBytes;

    public HashMap params;

    @Override
    public final byte[] getEntityBytes() {
        return this.entityBytes;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }

    @Override
    public final Map getRequestHead() {
        return null;
    }

    @Override
    public final String getURL() {
        return "https://adiu.amap.com/ws/device/adius";
    }
}
