/*
 * Reads a boolean from a token stream, accepting a null token, a string token parsed as text, or a
 * literal boolean.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(TokenReader reader) {

        int peek = reader.peek();
        if (peek == 9) {
            reader.nextNull();
            return null;
        }
        // Boolean.parseBoolean ignores case, so "TRUE" gives true, while any other text, such as
        // "yes", gives false.
        if (peek == 6) {
            return Boolean.parseBoolean(reader.nextString());
        }

        return reader.nextBoolean();
    }

    @Override
    public final void write(TokenWriter writer, Object thing) throws IOException {

        writer.writeBoolean((Boolean) thing);
    }
}
