package unnamed;

import com.google.gson.TypeAdapter;

public final class NullSafeObjectAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReaderHolder reader) {
        // The value is consumed so the reader stays positioned, then discarded.
        reader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        // Writes JSON null for every value.
        writer.nullValue();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
