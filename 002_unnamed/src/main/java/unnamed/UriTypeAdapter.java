/*
 * JSON adapter between URI values and their string form; both a JSON null and the literal text
 * null read as a null URI.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader input) {
        // A peek result of 9 is consumed with nextNull and yields null without reading a string.
        if (input.peek() == 9) {
            input.nextNull();
            return null;
        } else {
            try {
                String value = input.nextString();
                // Text that cannot be parsed as a URI is rethrown wrapped in WrappedException.
                return !value.equals("null") ? new URI(value) : null;
            } catch (URISyntaxException e) {
                throw new WrappedException(e);
            }
        }
    }

    @Override
    public final void write(JsonWriter2 output, Object value) throws IOException {
        URI value2 = (URI)value;
        // toASCIIString encodes any non-ASCII characters, and a null URI is written as a null
        // value.
        output.value(value2 == null ? null : value2.toASCIIString());
    }
}
