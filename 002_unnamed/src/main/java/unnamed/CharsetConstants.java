package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {

    /**
     * forName throws if unsupported, but the Java platform always provides UTF-8.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
