/*
 * Sets a view's layout height to the top inset it receives, so the view grows or shrinks to fill
 * that inset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class ViewHeightUpdater extends InsetItem {
    public final View view;

    public ViewHeightUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void apply(Insets bounds) {
        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views without layout params are left untouched.
        if (params != null) {
            int height = bounds.top;
            try {
                // Equal heights are skipped to avoid a needless layout pass; any error while
                // applying is swallowed.
                if (params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
