/*
 * Gson TypeAdapter for Map values, built from separate key and value adapters and a constructor
 * for the concrete map. read accepts either a JSON object or an array of two-element arrays, fills
 * a new map and rejects repeated keys. write always emits a JSON object whose names are
 * String.valueOf of each key.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * dr（Map 类型工厂）产出的 Map 适配器。
 * 读取 JSON 对象或 [键, 值] 对数组；写出为 JSON 对象，键取 String.valueOf。
 */
public final class MapAdapter extends TypeAdapter {
    public final dr factory;
    public final TypeAdapter keyAdapter;
    public final TypeAdapter valueAdapter;
    public final ObjectConstructor constructor;

    public MapAdapter(dr factory, TypeAdapter keyAdapter, TypeAdapter valueAdapter, ObjectConstructor constructor) {
        this.factory = factory;
        this.keyAdapter = keyAdapter;
        this.valueAdapter = valueAdapter;
        this.constructor = constructor;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        // JSON null becomes a Java null, not an empty map.
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Map map = (Map) constructor.construct();
        // Array form: each entry is its own inner array; for example, [[1,"a"],[2,"b"]] gives keys
        // 1 and 2.
        if (peek == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                in.beginArray();
                put(map, keyAdapter.read(in), valueAdapter.read(in));
                in.endArray();
            }
            in.endArray();
        } else {
            in.beginObject();
            while (in.hasNext()) {
                // 名字当作值读出，键适配器才能按自己的类型解析它
                JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
                put(map, keyAdapter.read(in), valueAdapter.read(in));
            }
            in.endObject();
        }
        return map;
    }

    private static void put(Map map, Object key, Object value) {
        // A repeat is detected through the previous value put returns; for example, {"a":1,"a":2}
        // throws JsonSyntaxException.
        if (map.put(key, value) != null) {
            throw new JsonSyntaxException("duplicate key: " + key);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (Object o : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // The key adapter is not used when writing: key 5 is written as "5" and a null key as
            // "null".
            out.name(String.valueOf(entry.getKey()));
            valueAdapter.write(out, entry.getValue());
        }
        out.endObject();
    }
}
