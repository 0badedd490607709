package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手开屏加载器）的内部类（在本包中名为 SplashHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class SplashHolder {
    public KsSplashScreenAd ksSplash;
}
