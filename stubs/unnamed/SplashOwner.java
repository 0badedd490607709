package unnamed;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.splash.SplashAD;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 开屏加载器）的内部类（在本包中名为 SplashOwner），只含本项目调用的成员；不联网，不出广告。
 */
public class SplashOwner extends MediationBaseAdBridge {
    public SplashAD splashAd;
}
