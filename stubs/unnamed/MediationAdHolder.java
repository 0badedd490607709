package unnamed;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.LiteAbstractAD;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 横幅/插屏）的内部类（在本包中名为 MediationAdHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class MediationAdHolder extends MediationBaseAdBridge {
    public LiteAbstractAD gdtAd;
    public boolean reported;
    /** 这个广告所属的广告位请求。 */
    public MediationSlot slot;
}
