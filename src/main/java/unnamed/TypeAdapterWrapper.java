/*
 * Adapter that reads with the adapter it was given. On write, it may look up a different adapter
 * from the Gson instance based on the value's runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 按运行时类型写出的适配器包装（Gson TypeAdapterRuntimeTypeWrapper 在本包中的对应）。
 * 读取交给声明类型的适配器；写出时值的实际类与声明类型不同，则改用实际类的适配器。
 */
public final class TypeAdapterWrapper extends TypeAdapter {
    public final Gson context;
    public final TypeAdapter delegate;
    public final Type type;

    public TypeAdapterWrapper(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = delegate;
        // The adapter is switched only when the value is non-null, its class differs from the
        // declared type, and that type is a Class or type variable. For example, a declared Object
        // holding a String gets the String adapter, while a parameterized declared type keeps
        // delegate.
        if (value != null && value.getClass() != type && (type instanceof Class || type instanceof java.lang.reflect.TypeVariable)) {
            chosen = context.getAdapter(value.getClass());
        }
        chosen.write(out, value);
    }
}
