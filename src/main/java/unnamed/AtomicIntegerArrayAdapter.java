/*
 * Gson adapter between a JSON array of numbers and an AtomicIntegerArray: read buffers the ints in
 * a list and then copies them into an array of the right size, and write emits the elements in
 * index order.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter
{
    public final Object read(JsonReader in) throws IOException
    {
        // The element count is unknown until endArray, so values are collected first; [4, 5, 6]
        // becomes a length-3 array holding 4, 5, 6.
        ArrayList arrayList = new ArrayList();
        in.beginArray();
        while (in.hasNext())
        {
            try
            {
                int j = in.nextInt();
                arrayList.add(Integer.valueOf(j));
            }
            catch (NumberFormatException e)
            {
                // A number nextInt cannot hold as an int, such as 1.5, surfaces as Gson's
                // JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
        in.endArray();
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++)
        {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    public final void write(JsonWriter out, Object value) throws IOException
    {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
        out.beginArray();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++)
        {
            // Each int is widened to long, so the written JSON number keeps its value.
            out.value((long) atomicIntegerArray.get(i));
        }
        out.endArray();
    }
}
