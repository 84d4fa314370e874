/*
 * Wraps another TypeAdapter so that nulls never reach it. Reading a JSON null returns null without
 * calling the delegate, and writing a null object emits a null value. Every non-null value, in
 * either direction, goes straight to the delegate.
 */
package unnamed;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("NullSafeTypeAdapter[").append(this.delegate).append("]").toString();
    }

    @Override
    public Object read(JsonReader jsonReader) {
        // a JSON null is consumed here instead of being handed to the delegate
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader);
    }

    @Override
    public void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            this.delegate.write(jsonWriter2, obj);
        }
    }
}
