/*
 * Two small static helpers: one mixes a ColorProvider's hash with an addend and a multiplier, the
 * other casts an object to LocaleManager.
 */
package unnamed;

import android.app.LocaleManager;

import androidx.glance.unit.ColorProvider;

public final class LocaleManagerCompat {
    /**
     * For example, hash 5, addend 3 and multiplier 31 give 248; overflow wraps.
     */
    public static int combineHash(ColorProvider colorProvider, int addend, int multiplier) {
        return ((colorProvider.hashCode() + addend) * multiplier);
    }

    public static LocaleManager asLocaleManager(Object obj) {
        return (LocaleManager) obj;
    }
}
