/*
 * Mutable holder pairing a View with its edge coordinates and a starting x/y point.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public int bottom;
    public int left;
    public int right;
    public int startX;
    public int startY;
    public int top;
    public final View view;

    public ViewBounds(View view) {
        this.view = view;
    }
}
