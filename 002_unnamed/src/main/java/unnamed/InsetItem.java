package unnamed;

import androidx.core.graphics.Insets;

/**
 * One view that a window keeps fitted to the system-bar insets; blBaseGgFrgWnd hands each
 * registered item the current insets whenever they are applied.
 */
public abstract class InsetItem {
    public abstract void apply(Insets insets);
}
