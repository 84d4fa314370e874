/*
 * Mutable holder for a drawable's display state, with no logic; unset fields keep Java defaults.
 */
package unnamed;

import android.graphics.drawable.StateListDrawable;

public final class DrawableStateInfo {
    public int colorRes;
    public boolean enabled;
    public StateListDrawable drawable;
    public int iconRes;
    public String label;
    public int sortOrder;
    public boolean visible;
    public boolean checked;
}
