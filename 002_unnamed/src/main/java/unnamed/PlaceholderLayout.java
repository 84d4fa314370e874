/*
 * View group that holds a single child view yet takes no space and does no layout of its own: it
 * always measures itself 0 by 0, ignores layout requests and leaves onLayout empty.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class PlaceholderLayout extends ViewGroup {

    public final byte childKind;
    public final ArrayList children;
    public final ArrayList spacers;
    public final ListHolder pool;
    public int count;

    public PlaceholderLayout(Context context) {
        super(context);
        childKind = 5;
        children = new ArrayList<>();
        spacers = new ArrayList<>();
        pool = new ListHolder((byte) 17);
        // Disabling clipping lets the child draw outside this zero-size box.
        setClipChildren(false);
        ChildView childView = new ChildView(context);
        addView(childView);
        // The one child is recorded in both lists, and count is set to match.
        children.add(childView);
        spacers.add(childView);
        count = 1;
        setTag(R.id.s_menu_container, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
