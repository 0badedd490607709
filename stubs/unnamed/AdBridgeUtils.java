package unnamed;

import android.util.Log;
import android.util.SparseArray;

import java.util.HashMap;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部工具类（在本包中名为 AdBridgeUtils，R8 合并的静态方法），只含本项目调用的成员；不联网，不出广告。
 */
public final class AdBridgeUtils {
    private AdBridgeUtils() {
    }

    /** 把事件号放在 codeKey 下、值的类型放在 typeKey 下，组成发给聚合层的事件。 */
    public static void putEvent(int eventCode, SparseArray<Object> event, int codeKey, int typeKey, Class<?> valueType) {
        event.put(codeKey, eventCode);
        event.put(typeKey, valueType);
    }

    /** 同 {@link #putEvent}。 */
    public static void putCallbackParams(int eventCode, SparseArray<Object> event, int codeKey, int typeKey, Class<?> valueType) {
        putEvent(eventCode, event, codeKey, typeKey, valueType);
    }

    public static void logValue(String label, Object value) {
        Log.i("TMe", label + value);
    }

    /** 由“键, 值, 键, 值…”组成的表。 */
    public static HashMap<String, String> mapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
