/*
 * Copies a View's accessibility class name into a ViewStructure as a String. The getClass call
 * throws NullPointerException first if the name is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;

public abstract class AccessibilityUtils {
    public static final void setAccessibilityClassName(ViewStructure structure, View view) {
        CharSequence accessibilityClassName = view.getAccessibilityClassName();
        accessibilityClassName.getClass();
        structure.setClassName(accessibilityClassName.toString());
    }
}
