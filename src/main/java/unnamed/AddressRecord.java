package unnamed;

import android.text.TextUtils;

/**
 * 域名解析结果记录
 *
 */
public final class AddressRecord {
    public final int type;
    public final String ip;
    public final float time;

    /**
     * 构造函数
     *
     * @param type 此域名解析结果获取的类型
     * @param ip   ip
     * @param time time
     */
    public AddressRecord(int type, String ip, float time) {
        this.ip = ip;
        this.time = time;
        this.type = type;
    }

    @Override
    public final String toString() {
        String localIp = ip;
        int localType = type;
        // The full form is used for type 20 or any ip other than RouteTextParser.sharedText. Both forms end
        // with a newline.
        if (localType == 20 || !TextUtils.equals(localIp, RouteTextParser.sharedText)) {
            return localType + ":time=" + time + "    ip='" + localIp + "\n";
        } else {
            return GeoMath.format(localType, ":\n");
        }

    }
}
