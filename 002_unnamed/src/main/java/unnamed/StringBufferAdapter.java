/*
 * JSON adapter converting between a string value and a StringBuffer, mapping JSON null and a null
 * buffer to null in each direction.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        // 9 is the null token
        if (reader.peekToken() == 9) {
            reader.consumeNull();
            return null;
        }
        // Every read makes a fresh buffer holding the string.
        return new StringBuffer(reader.readString());
    }

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        StringBuffer buffer = (StringBuffer) value;
        out.value(buffer == null ? null : buffer.toString());
    }
}
