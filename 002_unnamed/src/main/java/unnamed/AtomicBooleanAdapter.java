/*
 * JSON type adapter that writes an AtomicBoolean as a plain boolean and reads one back into a new
 * AtomicBoolean.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {
    public AtomicBooleanAdapter() {
        int i = 3 ^ 0xfffffffe;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Only the current value is written, so reading it back gives a separate instance holding
        // that value, not the original object.
        jsonWriter.value(((AtomicBoolean) obj).get());
    }
}
