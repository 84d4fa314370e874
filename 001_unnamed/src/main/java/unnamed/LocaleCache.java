package unnamed;

import android.content.res.Configuration;

import java.text.DateFormat;

/**
 * Values built for the current locale and cleared when it changes, so they are built again for
 * the new one.
 */
public final class LocaleCache {
    public static volatile String[] nameCache;
    public static volatile String[] tagCache;
    public static volatile String[] keyCache;
    public static volatile String[] countryCache;
    public static volatile DateFormat dateCache;
    public static volatile Configuration configCache;
}
