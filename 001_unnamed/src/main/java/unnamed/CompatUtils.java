package unnamed;

import android.content.res.Configuration;
import android.graphics.Insets;
import android.view.View;

public final class CompatUtils {
    /** The view under id inside view; null when view is null or holds no such view. */
    public static <T extends View> T findViewByIdOrNull(View view, int id) {
        return view != null ? view.<T>findViewById(id) : null;
    }

    /** As findViewByIdOrNull, but a null view or a missing id throws NullPointerException. */
    public static <T extends View> T findViewByIdOrThrow(View view, int id) {
        T found = findViewByIdOrNull(view, id);

        if (found == null) {
            throw new NullPointerException();
        }
        return found;
    }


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
