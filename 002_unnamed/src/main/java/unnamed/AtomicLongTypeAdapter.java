/*
 * Serializes atomic long holders through a wrapped number adapter, with kind choosing between a
 * single AtomicLong and an AtomicLongArray. Writing unwraps the current values and hands each one
 * to the delegate, and reading asks the delegate for Numbers and rebuilds the atomic container.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongTypeAdapter extends TypeAdapter
{
    // 0 adapts an AtomicLong, any other value an AtomicLongArray
    public final byte kind;
    /**
     * Handles each individual long value, and both directions go through it one element at a time.
     */
    public final TypeAdapter delegate;

    public AtomicLongTypeAdapter(TypeAdapter delegate, byte kind)
    {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonWriter writer, Object value)
        throws IOException
    {
        byte type = kind;
        TypeAdapter adapter = delegate;
        switch (type)
        {
        case 0:
            adapter.write(writer, ((AtomicLong)value).get());
            return;
        default:
            AtomicLongArray atomiclongarray = (AtomicLongArray)value;
            writer.beginArray();
            int i = 0;
            for (int j = atomiclongarray.length(); i < j; i++)
            {
                // Each slot is read separately, so the written array is a per-element snapshot
                // rather than one atomic read of the whole array.
                adapter.write(writer, Long.valueOf(atomiclongarray.get(i)));
            }

            writer.endArray();
            return;
        }
    }

    @Override
    public final Object read(JsonReader reader)
    {
        byte type = kind;
        TypeAdapter adapter = delegate;
        switch (type)
        {
        case 0:
            return new AtomicLong(((Number)adapter.read(reader)).longValue());
        default:
            // Values are buffered in a list because the length is known only once the JSON array
            // ends; for example, [4,7] fills a list of two, then an AtomicLongArray of length 2.
            ArrayList list = new ArrayList();
            reader.beginArray();
            while (reader.hasNext())
            {
                // longValue drops any fraction, so if the delegate returns 2.9 the stored value is
                // 2.
                list.add(Long.valueOf(((Number)adapter.read(reader)).longValue()));
            }
            reader.endArray();
            int size = list.size();
            AtomicLongArray atomiclongarray = new AtomicLongArray(size);
            for (int j = 0; j < size; j++)
            {
                atomiclongarray.set(j, ((Long)list.get(j)).longValue());
            }

            return atomiclongarray;
        }
    }
}
