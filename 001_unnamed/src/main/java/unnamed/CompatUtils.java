package unnamed;

import android.content.res.Configuration;
import android.graphics.Insets;

public final class CompatUtils {
    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * Appends to the given builder and returns all of its contents, including any text it already
     * held.
     */
    public static String concat3(StringBuilder sb, String prefix, String mid, String suffix) {
        sb.append(prefix);
        sb.append(mid);
        sb.append(suffix);
        return sb.toString();
    }
}
