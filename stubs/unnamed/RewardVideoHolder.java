package unnamed;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手激励视频加载器）的内部类（在本包中名为 RewardVideoHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class RewardVideoHolder {
    public KsRewardVideoAd rewardAd;

    /** 展示：替身不出广告，无事可做。 */
    public void show(Activity activity) {
    }
}
