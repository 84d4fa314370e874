/*
 * Used as a ViewGroup's hierarchy listener, it turns on adjustViewBounds for each ImageView child
 * as it is added; other children and removals are left alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class AdjustBoundsHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            if (!imageView.getAdjustViewBounds()) {
                imageView.setAdjustViewBounds(true);
            }
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) { }
}
