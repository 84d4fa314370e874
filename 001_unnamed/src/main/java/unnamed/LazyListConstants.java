/*
 * Holds a single int constant, zero, assigned in a static initializer.
 */
package unnamed;

import androidx.glance.appwidget.lazy.LazyListScope;

public final class LazyListConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int i = LazyListScope.鬤;
    }
}
