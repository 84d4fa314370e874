/*
 * Text helpers: a UTF-16 well-formedness check and a parse through a shared ReaderImpl.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

public abstract class TextParser {
    public static final ReaderImpl DEFAULT_READER = new ReaderImpl(0);

    public static boolean isWellFormedUtf16(String str) {
        int length = str.length();
        int i = 0;
        while (i != length) {
            char charAt = str.charAt(i);
            i++;
            if (!Character.isSurrogate(charAt)) {
                continue;
            } else {
                if (!Character.isLowSurrogate(charAt) && i != length && Character.isLowSurrogate(str.charAt(i))) {
                    i++;
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    public static JsonValue parseText(String str) {
        try {
            try {
                qo jsonReader = new qo(new StringReader(str));
                jsonReader.韣 = 2;
                return DEFAULT_READER.read(jsonReader);
            } catch (NumberFormatException e) {
                throw new IOException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
