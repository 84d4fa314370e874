/*
 * Shared painting defaults: an all-zero Edges value and a default size of 64. The factory builds a
 * Painter from the layout direction and density that CacheQuery gives for the composer.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class PaintDefaults {
    public static final Edges TRANSPARENT;
    public static final float DEFAULT_SIZE;

    static {
        TRANSPARENT = new Edges(0.0f, 0.0f, 0.0f, 0.0f);
        DEFAULT_SIZE = 64.0f;
    }

    public static Painter createPainter(ActionEvent composer) {
        WeakHashMap map = InsetsHolder.cache;
        ViewOffsetState layoutDirection = CacheQuery.forComposer(composer).layoutDirection;
        ViewOffsetState density = CacheQuery.forComposer(composer).density;
        MaxPair pair = new MaxPair(layoutDirection, density);
        return new Painter(pair);
    }
}
