package unnamed;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 原生加载器）的内部类（在本包中名为 NativeAdLoader），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeAdLoader {
    public Function<SparseArray<Object>, Object> callback;

    /** 无广告：替身没有聚合层接收，无事可做。 */
    public static void handleNoAd(NativeAdLoader loader, AdError error) {
    }
}
