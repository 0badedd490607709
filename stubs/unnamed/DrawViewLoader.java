package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（快手 Draw 广告）的内部类（在本包中名为 DrawViewLoader），只含本项目调用的成员；不联网，不出广告。
 */
public class DrawViewLoader extends MediationBaseAdBridge {
    private final MediationAdLoaderBaseFunction loader;
    public KsDrawAd ad;
    public KsDrawAd drawAd;
    public View drawView;
    public boolean bidding;
    public WeakReference<Context> contextRef;
    public MediationAdSlotValueSet slotValueSet;
    public MediationAdSlotValueSet slotValues;

    public DrawViewLoader(MediationAdLoaderBaseFunction loader, Function<SparseArray<Object>, Object> bridge) {
        super(bridge);
        this.loader = loader;
    }

    public boolean isClientBidding() {
        return loader != null && loader.isClientBidding();
    }

    /** 向聚合层报原生素材：替身没有聚合层接收。 */
    public void notifyNativeValue(SparseArray<Object> values) {
    }

    /** 报渲染成功：替身没有聚合层接收。 */
    public void notifyRenderSuccess(int width, int height) {
    }
}
