/*
 * Holds a shared UTF-8 Charset that is looked up once, at class initialization.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Encodings {
    public static final Charset UTF8;

    static {
        Charset forName = Charset.forName("UTF-8");
        UTF8 = forName;
    }
}
