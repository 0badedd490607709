package unnamed;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 视频广告）的内部类（在本包中名为 NativeVideoWrapper），只含本项目调用的成员；不联网，不出广告。
 */
public class NativeVideoWrapper {
    public Function<SparseArray<Object>, Object> callback;

    /** 替身从不出广告，无事可做。 */
    public void notifyClicked() {
    }
}
