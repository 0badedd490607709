package unnamed;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手横幅）的内部类（在本包中名为 BannerAdBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class BannerAdBridge extends MediationBaseAdBridge {
}
