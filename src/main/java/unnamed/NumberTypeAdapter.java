/*
 * Gson adapter that reads and writes numbers as int, passing JSON null through as Java null in
 * both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 整数类型适配器。
 * 读取时解析为 int，写入时输出 Number 的 int 值，支持 null。
 */
public class NumberTypeAdapter extends TypeAdapter
{
    @Override
    public final Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        try
        {
            // A value nextInt cannot hold as an int, such as 1.5 or 2147483648, is rethrown as
            // JsonSyntaxException.
            return Integer.valueOf(in.nextInt());
        }
        catch (NumberFormatException e)
        {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException
    {
        Number number = (Number) value;
        if (number == null)
        {
            out.nullValue();
        }
        else
        {
            // Any Number is cut to its int value first, so the Long 4294967297 is written as 1.
            out.value((long) number.intValue());
        }
    }
}
