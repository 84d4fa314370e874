/*
 * Base for applying system bar styles to a window; configureWindow does nothing unless overridden,
 * and subclasses must implement applyWindowState.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;

public abstract class WindowStyler {
    public void configureWindow(Window window) {
    }

    public abstract void applyWindowState(SystemBarStyle style, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDarkContent, boolean navigationBarDarkContent);
}
