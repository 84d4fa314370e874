package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightUpdater extends InsetItem {
    public final View view;

    public ViewHeightUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void applyHeight(SpacingRequest bounds) {
        View view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int height = bounds.height;
            try {
                if (params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
