package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 开屏事件）的内部类（在本包中名为 NativeBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeBridge {
    public final int kind;
    public SplashAD ad;
    public Function<SparseArray<Object>, Object> callback;
    public SplashAdState owner;

    public NativeBridge(int kind) {
        this.kind = kind;
    }
}
