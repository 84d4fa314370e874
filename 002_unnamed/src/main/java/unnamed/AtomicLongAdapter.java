/*
 * JSON adapter for atomic longs that delegates each individual long to elementAdapter. Variant 0
 * handles a single AtomicLong; any other variant handles an AtomicLongArray written as a JSON
 * array. Reading and writing branch on the same variant, so one instance serves exactly one of the
 * two types.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongAdapter extends TypeAdapter {
    public final byte variant;
    public final TypeAdapter elementAdapter;

    public AtomicLongAdapter(TypeAdapter elementAdapter, byte variant) {
        this.variant = variant;
        this.elementAdapter = elementAdapter;
    }
    @Override
    public final Object read(JsonReader input) {
        byte kind = this.variant;
        TypeAdapter elementAdapter = this.elementAdapter;
        switch (kind) {
            case 0: {
                // Whatever the element adapter returns is treated as a Number and narrowed with
                // longValue, so e.g. 3.9 becomes 3.
                long value1 = ((Number) elementAdapter.read(input)).longValue();
                return new AtomicLong(value1);
            }
            default: {
                // Elements are buffered in a list because the array length is known only after
                // endArray; an empty JSON array yields a zero-length AtomicLongArray.
                ArrayList<Long> list = new ArrayList();
                input.beginArray();
                while (input.hasNext()) {
                    Number e = (Number) elementAdapter.read(input);
                    list.add(e.longValue());
                }
                input.endArray();
                int size = list.size();
                AtomicLongArray array = new AtomicLongArray(size);
                for (int i = 0; i < size; ++i) {
                    array.set(i, list.get(i));
                }
                return array;
            }
        }
    }
    @Override
    public final void write(JsonWriter2 output, Object value) throws IOException {
        byte kind = this.variant;
        TypeAdapter adapter = this.elementAdapter;
        switch (kind) {
            case 0:
                // Writes the value obtained from get, and the element adapter decides its JSON
                // form.
                adapter.write(output, ((AtomicLong) value).get());
                break;
            default:
                AtomicLongArray value2 = (AtomicLongArray) value;
                // Each element is read with get and written in index order between beginArray and
                // endArray.
                output.beginArray();
                int length = value2.length();
                for (int i = 0; i < length; ++i) {
                    long value1 = value2.get(i);
                    adapter.write(output, value1);
                }
                output.endArray();
                break;
        }
    }
}
