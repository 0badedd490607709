package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 激励视频）的内部类（在本包中名为 RewardVideoAdapter），只含本项目调用的成员；不联网，不出广告。
 */
public class RewardVideoAdapter {
    public RewardAdWrapper adWrapper;
    public Function<SparseArray<Object>, Object> callback;
    public RewardVideoAD rewardVideoAd;
}
