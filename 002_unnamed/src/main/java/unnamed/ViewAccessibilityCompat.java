/*
 * Static pass-throughs to the View accessibility properties for pane title, screen-reader
 * focusability and heading state. Each method calls the matching View method directly with no
 * availability check, so callers must use them only where the platform provides those methods.
 */
package unnamed;

import android.view.View;

public abstract class ViewAccessibilityCompat {

    public static void setPaneTitle(View view, CharSequence charSequence) {
        view.setAccessibilityPaneTitle(charSequence);
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setScreenReaderFocusable(View view, boolean z) {
        view.setScreenReaderFocusable(z);
    }

    public static boolean isHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setHeading(View view, boolean z) {
        view.setAccessibilityHeading(z);
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }
}
