/*
 * Mutable holder for one item's label, resource id, background, gravity, visibility, checked and
 * enabled flags and color index; neither constructor sets any field.
 */
package unnamed;

import android.graphics.drawable.StateListDrawable;

public final class ItemStateBundle {
    public String labelText;
    public int resId;
    public StateListDrawable background;
    public int gravity;
    public boolean visible;
    public boolean checked;
    public boolean enabled;
    public int colorIndex;

    public ItemStateBundle() {
    }

    public ItemStateBundle(int ignored) {
    }
}
