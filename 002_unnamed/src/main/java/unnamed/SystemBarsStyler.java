/*
 * Base class for styling a window's system bars: subclasses must implement applySystemBars, and
 * onWindowAttached does nothing unless overridden.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class SystemBarsStyler {
    public void onWindowAttached(Window window) {
    }

    public abstract void applySystemBars(PositionedAction primary, PositionedAction secondary, Window window, View view, boolean primaryFlag, boolean secondaryFlag);
}
