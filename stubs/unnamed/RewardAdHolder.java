package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手激励视频）的内部类（在本包中名为 RewardAdHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class RewardAdHolder {
    public KsRewardVideoAd ad;
}
