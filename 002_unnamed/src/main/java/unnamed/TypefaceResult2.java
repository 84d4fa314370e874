/*
 * Holds either a loaded Typeface or a font resource id. Each constructor sets one of them and
 * leaves the other null or 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult2 {
    public final Typeface typeface;
    public final int fontResId;

    public TypefaceResult2(int i) {
        this.typeface = null;
        this.fontResId = i;
    }

    public TypefaceResult2(Typeface typeface) {
        this.typeface = typeface;
        this.fontResId = 0;
    }
}
