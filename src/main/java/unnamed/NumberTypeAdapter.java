package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

/**
 * 整数类型适配器。
 * 读取时解析为 int，写入时输出 Number 的 int 值，支持 null。
 */
public class NumberTypeAdapter extends TypeAdapter
{
    @Override
    public final Object read(JsonReaderHolder in)
    {
        if (in.peek() == 9)
        {
            in.nextNull();
            return null;
        }
        try
        {
            // A non-integer value becomes JsonSyntaxException.
            return Integer.valueOf(in.nextInt());
        }
        catch (NumberFormatException e)
        {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value)
    {
        Number number = (Number) value;
        if (number == null)
        {
            out.nullValue();
        }
        else
        {
            // Narrows through intValue, so 3.9 is written as 3 and larger longs wrap.
            out.value((long) number.intValue());
        }
    }
}
