package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 激励视频加载器）的内部类（在本包中名为 AdSlotHolder），只含本项目调用的成员；不联网，不出广告。
 */
public class AdSlotHolder extends MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> callback;
    public MediationAdLoaderBaseFunction loaderFunction;
    public RewardVideoAD rewardVideoAd;
    public RewardVideoAD slot;
    public MediationAdSlotValueSet slotValueSet;
    public Context context;

    public void attachContext(Context context) {
        this.context = context;
    }
}
