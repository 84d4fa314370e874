/*
 * Holds argFormatter, built once in the static initializer when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class FormatArgs {
    public static final TaggedHolder2 argFormatter;

    static {
        Pattern.compile("%(\\d+)\\$[ds]");
        argFormatter = new TaggedHolder2((byte) 3);
    }
}
