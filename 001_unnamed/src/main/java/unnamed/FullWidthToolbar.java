/*
 * Toolbar whose action menu view is stretched to the full toolbar width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class FullWidthToolbar extends Toolbar {
    protected FullWidthToolbar() {
        // Built with null context and attributes.
        super(null, null);
    }

    @Override
    public final void addView(final View child, final ViewGroup.LayoutParams params) {
        if (child instanceof ActionMenuView) {
            // Changes the caller's params object in place before adding, so only menu views are
            // widened and other children keep their sizes.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        super.addView(child, params);
    }
}
