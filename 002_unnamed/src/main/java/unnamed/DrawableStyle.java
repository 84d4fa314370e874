/*
 * Abstract holder of mutable drawing settings: clip flag, shape, outline, background drawable,
 * radius and tint color.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public abstract class DrawableStyle {
    public boolean clipped;
    public ListHolder shape;
    public WindowInsets2 outline;
    public ColorDrawable background;
    public int radius;
    public int tintColor;
}
