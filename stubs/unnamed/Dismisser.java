package unnamed;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手原生广告）的内部类（在本包中名为 Dismisser），只含本项目调用的成员；不联网，不出广告。
 */
public class Dismisser extends MediationBaseAdBridge {
    public final Object owner;
    public final KsNativeAd ad;
    public final MediationAdSlotValueSet slotSettings;

    public Dismisser(Object owner, KsNativeAd ad, MediationAdSlotValueSet slotSettings, Function<SparseArray<Object>, Object> bridge) {
        super(bridge);
        this.owner = owner;
        this.ad = ad;
        this.slotSettings = slotSettings;
    }

    /** 替身从不出广告，无事可做。 */
    public void dismiss() {
    }
}
