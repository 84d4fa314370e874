/*
 * JSON adapter that writes a URL as its external string form and reads it back, treating both a
 * JSON null and the literal string null as no URL.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        URL url = (URL) value;
        out.value(url == null ? null : url.toExternalForm());
    }

    @Override
    public final Object read(JsonReader in) {
        try {
            // When peek reports 9, a null is consumed and the result is null.
            if (in.peek() == 9) {
                in.nextNull();

                return null;
            }

            String strValue = in.nextString();

            if (strValue.equals("null")) {
                return null;
            }

            return new URL(strValue);
        } catch (Throwable e) {
            // Any failure, including a malformed URL, is rethrown unchanged, so callers see the
            // original exception type.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, which lets a checked exception escape without a
        // throws clause.
        throw (T) thrown;
    }
}
