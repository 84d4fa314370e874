package unnamed;

import java.text.Collator;
import java.util.Locale;

/**
 * Text comparisons for labels shown to or read from the user.
 */
public final class LocaleTextUtils {

    /**
     * True when both texts are equal for a collator of primary strength, so case and accents are
     * ignored ("Clear Cache" matches "clear cache"). The collator uses the JVM's default locale
     * when useDefaultLocale is set, else the app's locale. Null matches only null.
     */
    public static boolean matchesPattern(String first, String second, boolean useDefaultLocale) {
        if ((first == null) || (second == null))
            return first == second;
        final Locale locale = useDefaultLocale ? Locale.getDefault() : LocaleHelper.getAppLocale();
        final Collator collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(first, second) == 0;
    }

    /**
     * The text with its first character upper-cased for the given locale ("système" gives
     * "Système"). Null and empty texts are returned as they are.
     */
    public static String capitalize(String text, Locale locale) {
        if (text == null || text.isEmpty())
            return text;
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }
}
