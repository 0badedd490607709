package unnamed;

import java.util.Map;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 下载对话框）的内部类（在本包中名为 DialogAdManager），只含本项目调用的成员；不联网，不出广告。
 */
public final class DialogAdManager {
    private DialogAdManager() {
    }

    /** 下载确认对话框的参数：替身没有要改写的项，原样返回。 */
    public static Object processParams(Map<String, String> params) {
        return params;
    }
}
