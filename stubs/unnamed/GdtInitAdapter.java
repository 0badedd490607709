package unnamed;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 初始化）的内部类（在本包中名为 GdtInitAdapter），只含本项目调用的成员；不联网，不出广告。
 */
public class GdtInitAdapter {
    public MediationInitConfig initConfig;
}
