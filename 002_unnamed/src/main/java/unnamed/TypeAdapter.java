/*
 * Converts objects to and from JSON through read and write; nullSafe wraps an adapter in
 * NullSafeTypeAdapter unless it already is one.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter {


    public abstract Object read(JsonReader reader);

    public abstract void write(final JsonWriter2 jsonWriter, final Object nullable) throws IOException;
    public final NullSafeTypeAdapter nullSafe() {
        return (this instanceof NullSafeTypeAdapter) ? ((NullSafeTypeAdapter) this) : new NullSafeTypeAdapter(this);
    }
    
}
