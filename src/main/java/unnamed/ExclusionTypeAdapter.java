/*
 * Gson adapter that applies an exclusion separately for each direction. When deserialization is
 * excluded, reads skip the JSON value and yield null. When serialization is excluded, writes emit
 * JSON null. Otherwise both pass through to the next adapter Gson finds after the excluder.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Excluder 为被排除的类型返回的适配器：被排除的方向读时跳过值、写时写 null，
 * 另一方向交给 Gson 中排在 Excluder 之后的适配器。
 */
public final class ExclusionTypeAdapter extends TypeAdapter {
    public final Excluder excluder;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final Gson gson;
    public final TypeToken type;
    /**
     * Resolved lazily on the first non-skipped use and then cached; a type excluded in both
     * directions never looks it up.
     */
    private TypeAdapter delegate;

    public ExclusionTypeAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize, Gson gson, TypeToken type) {
        this.excluder = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (skipDeserialize) {
            in.skipValue();
            return null;
        }
        return delegate().read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (skipSerialize) {
            out.nullValue();
            return;
        }
        delegate().write(out, value);
    }

    private TypeAdapter delegate() {
        TypeAdapter d = delegate;
        // Not synchronized, so two threads may both resolve it. Each gets a usable adapter, and
        // the last write to the field wins.
        if (d == null) {
            d = delegate = gson.getDelegateAdapter(excluder, type);
        }
        return d;
    }
}
