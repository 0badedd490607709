package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 开屏）的内部类（在本包中名为 SplashAdState），只含本项目调用的成员；不联网，不出广告。
 */
public class SplashAdState {
    public NativeBridge bridge;
    public Function<SparseArray<Object>, Object> callback;
    public SplashAD splashAd;
}
