/*
 * Derives a height from the default display's metrics and the decor view's visible display frame;
 * the class holds no state, so one shared instance is exposed.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class WindowInsetsHelper {
    // Display height minus the visible frame's top and any part of the frame reaching past the display.
    public final int getBottomInset(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        Rect decorRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(decorRect);
        int statusBarTop = decorRect.top;
        // Example: display height 2000, frame top 60 and frame bottom 2100 give an overflow of 100
        // and a result of 2000 - (60 + 100) = 1840; with bottom 2000 the result is 1940.
        int overflow = decorRect.bottom > heightPixels ? decorRect.bottom - heightPixels : 0;
        return heightPixels - (statusBarTop + overflow);
    }

    public static final WindowInsetsHelper instance = new WindowInsetsHelper();
}
