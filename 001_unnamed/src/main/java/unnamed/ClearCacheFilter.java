/*
 * Eligibility check that accepts a SafFile only when its document can be read and written and has
 * a child named clear_cache_ignored.csv. Also holds small static helpers for reading an inset,
 * setting a colour mode and joining strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Insets;

public final class ClearCacheFilter implements DrawerItem.EligibilityCheck {

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Places the number between prefix and suffix; for example (5, "a", "b") gives "a5b".
     */
    public static String concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override
    public boolean isEligible(SafFile file) {
        // All three conditions must hold; a missing marker file, where getChild returns null,
        // makes the file ineligible.
        if(file.document.canRead()&& file.document.canWrite() && file.getChild("clear_cache_ignored.csv")!=null)
            return true;
        return false;
    }
}
