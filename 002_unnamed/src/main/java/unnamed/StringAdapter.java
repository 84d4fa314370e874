/*
 * JSON adapter that reads a string, null, or a boolean turned into "true" or "false"; writing
 * casts to String and emits it.
 */
package unnamed;

import java.io.IOException;

public class StringAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        int peek = reader.peekToken();
        // 9 is the null token, 8 the boolean token
        if (peek == 9) {
            reader.consumeNull();
            return null;
        } else if (peek == 8) {
            return Boolean.toString(reader.readBoolean());
        } else {
            return reader.readString();
        }
    }

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        // A value that is not a String fails here with ClassCastException.
        out.value((String) value);
    }
}
