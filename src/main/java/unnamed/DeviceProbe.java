package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 启动检测采集的设备特征：first 为 Build 取值，second 为系统属性，third 为存在的文件，fourth 为已安装的包。
 */
public final class DeviceProbe {
    public final LinkedHashMap<String, String> first = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> second = new LinkedHashMap<>();
    public final ArrayList<String> third = new ArrayList<>();
    public final ArrayList<String> fourth = new ArrayList<>();

    /**
     * 记一项 Build 取值，空值按 null 记
     */
    public final void put(String key, String value) {
        first.put(key, EmulatorSignals.trimToNull(value));
    }
}
