package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生广告）的内部类（在本包中名为 NativeAdItem），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeAdItem extends MediationNativeAd {
    private final MediationAdLoaderBaseFunction loader;
    public Function<SparseArray<Object>, Object> bridge;
    public NativeUnifiedADData adData;
    public int bidding;
    public Context context;
    public Object eventBridge;
    public Object innerCallback;
    public FrameLayout.LayoutParams logoParams;
    public boolean released;
    public VideoOption videoOption;

    public NativeAdItem() {
        this(null, null);
    }

    public NativeAdItem(MediationAdLoaderBaseFunction loader, Function<SparseArray<Object>, Object> bridge) {
        super(bridge);
        this.loader = loader;
        this.bridge = bridge;
    }

    public boolean isClientBidding() {
        return loader != null && loader.isClientBidding();
    }

    public boolean isMultiBidding() {
        return loader != null && loader.isMultiBidding();
    }

    /** 向聚合层报原生素材：替身没有聚合层接收。 */
    public void notifyNativeValue(SparseArray<Object> values) {
    }

    /** 替身从不出广告，无事可做。 */
    public void onClicked() {
    }
}
