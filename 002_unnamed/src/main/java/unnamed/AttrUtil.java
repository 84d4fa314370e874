package unnamed;

import org.ccil.cowan.tagsoup.HTMLSchema;

/**
 * Holds the HTML schema that blAboutWndHelper builds once for its parser.
 */
public final class AttrUtil {
    public static HTMLSchema schema;
}
