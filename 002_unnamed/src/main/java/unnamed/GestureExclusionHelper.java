/*
 * On each event, sets a single system gesture exclusion rectangle on the layout node, from the
 * origin to (n, n2).
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionHelper extends WidgetCacheUpdater
{
    @Override
    public final void onEvent(final LayoutNode2 layoutNode2, final int n, final int n2) {
        layoutNode2.setSystemGestureExclusionRects(Logger6.asList(new Rect[] { new Rect(0, 0, n, n2) }));
    }

    public GestureExclusionHelper(final byte b) {
        super(b);
    }
}
