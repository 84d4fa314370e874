/*
 * Sets a view's layout width to the left inset, or to the right inset when constructed with a
 * nonzero side, each time insets are applied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class ViewWidthUpdater extends InsetItem {
    public final View view;
    public final boolean useRightInset;

    public ViewWidthUpdater(View targetView, int side) {
        this.view = targetView;
        // Any non-zero side selects the right inset.
        this.useRightInset = side != 0;
    }

    @Override
    public final void apply(Insets request) {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views without layout params are left untouched.
        if (layoutParams != null) {
            int width = this.useRightInset ? request.right : request.left;
            try {
                // Writing only on change avoids a setLayoutParams call and relayout when the width
                // already matches, e.g. right inset 48 on a view already 48 wide; any exception
                // thrown here is swallowed.
                if (layoutParams.width != width) {
                    layoutParams.width = width;
                    view.setLayoutParams(layoutParams);
                }
            } catch (Throwable th) {
            }
        }
    }
}
