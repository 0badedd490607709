package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部记录类（在本包中名为 ModuleTracker），只含本项目调用的成员；不联网，不出广告。
 */
public final class ModuleTracker {
    private static final Set<String> SEEN = new HashSet<>();

    private ModuleTracker() {
    }

    /** 记下运行过的 adapter 类名；替身不上报。 */
    public static synchronized void forClass(Context context, String className) {
        SEEN.add(className);
    }
}
