/*
 * A Gson type adapter that discards values. Reading skips whatever JSON value comes next and
 * yields null, and writing always emits JSON null whatever the value.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeObjectAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.nullValue();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
