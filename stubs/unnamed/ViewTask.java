package unnamed;

import com.bytedance.msdk.adapter.ks.base.config.MediationPrivacyConfig;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手初始化）的内部类（在本包中名为 ViewTask），只含本项目调用的成员；不联网，不出广告。
 */
public class ViewTask {
    public MediationPrivacyConfig config;

    /** 替身从不出广告，无事可做。 */
    public void execute() {
    }
}
