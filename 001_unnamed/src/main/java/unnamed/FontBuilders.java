/*
 * Wraps Font.Builder's copy constructor so a builder can start from an existing font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilders {
    public static Font.Builder toBuilder(Font font) {
        return new Font.Builder(font);
    }
}
