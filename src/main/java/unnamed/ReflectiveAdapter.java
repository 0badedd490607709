/*
 * Gson adapter that maps a JSON object onto an instance through a table of bound fields, and
 * leaves instance creation, per-field reading and final processing to subclasses. read creates the
 * object, fills each known field by name, then hands the object to finishInstance, whose return
 * value is the result. write emits every bound field in the table's list order.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.List;
import java.util.Map;

/**
 * A type adapter for reflection-based serialization/deserialization.
 */
public abstract class ReflectiveAdapter extends TypeAdapter {

    /**
     * Holds the bound fields both by name, which read uses, and as an ordered list, which write
     * uses.
     */
    public final BoundFieldMap fieldMap;

    public ReflectiveAdapter(BoundFieldMap boundFields) {
        this.fieldMap = boundFields;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        Object o;
        // token 9 marks a JSON null
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            o = null;
        } else {
            o = newInstance();
            Map byName = fieldMap.byName;
            try {
                in.beginObject();
                while (in.hasNext()) {
                    // A name with no bound field is skipped along with its value, so extra JSON
                    // keys are ignored and absent ones leave the field as newInstance set it.
                    BoundField boundField = (BoundField) byName.get(in.nextName());
                    if (boundField == null) {
                        in.skipValue();
                    } else {
                        readField(o, in, boundField);
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from the reader, such as when a non-object appears
                // where an object is expected, is reported as a JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2);
            }
            in.endObject();
            return finishInstance(o);
        }
        return o;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            for (BoundField boundField : (List<BoundField>) fieldMap.fields) {
                boundField.writeField(out, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
        out.endObject();
    }

    /** Creates a new instance of the class. May return a partially-initialized object. */
    public abstract Object newInstance();
    /** Allows to perform post-processing on the {@code result} object */
    public abstract Object finishInstance(Object result);
    /** Reads one field value and sets the field on the given object */
    public abstract void readField(Object obj, JsonReader jsonReaderHolder, BoundField boundField) throws IllegalAccessException, IOException;
}
