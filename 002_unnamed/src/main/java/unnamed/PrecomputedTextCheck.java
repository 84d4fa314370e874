/*
 * Reports text as searchable only when it is a PrecomputedText instance; null and every other
 * CharSequence type give false.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextCheck
        extends WidgetHelper {
    @Override
    public boolean isTextSearchable(CharSequence text) {
        boolean toMatch;
        if (!(text instanceof PrecomputedText)) {
            toMatch = false;
        } else {
            toMatch = true;
        }
        return toMatch;
    }
}
