package unnamed;

import android.util.SparseArray;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部工具类（在本包中名为 EventArrays），只含本项目调用的成员；不联网，不出广告。
 * 组事件的做法与 {@link AdBridgeUtils#putEvent} 相同，这里转给它。
 */
public final class EventArrays {
    private EventArrays() {
    }

    public static void putEvent(int eventCode, SparseArray<Object> event, int codeKey, int typeKey, Class<?> valueType) {
        AdBridgeUtils.putEvent(eventCode, event, codeKey, typeKey, valueType);
    }
}
