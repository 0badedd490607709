package unnamed;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 模板视频）的内部类（在本包中名为 ExpressVideoBridge），只含本项目调用的成员；不联网，不出广告。
 */
public class ExpressVideoBridge {
    public Function<SparseArray<Object>, Object> callback;
}
