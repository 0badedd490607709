package unnamed;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手全屏视频加载器）的内部类（在本包中名为 FullVideoLoader），只含本项目调用的成员；不联网，不出广告。
 */
public class FullVideoLoader {
    public KsFullScreenVideoAd ad;
    public KsFullScreenVideoAd fullScreenVideoAd;

    /** 展示：替身不出广告，无事可做。 */
    public void show(Activity activity) {
    }
}
