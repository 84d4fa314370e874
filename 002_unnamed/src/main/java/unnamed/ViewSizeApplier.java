package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSizeApplier extends WindowInsetsApplier {
    public final View view;
    public final boolean useHeight;

    /**
     * Applies a value taken from a [WindowInsets2] to the layout width of a given [View].
     *
     * @param view The target [View] whose layout will be updated.
     * @param useHeight If non-zero, the width is set from [WindowInsets2.heightValue];
     *                  otherwise from [WindowInsets2.widthValue].
     */
    public ViewSizeApplier(View view, int useHeight) {
        this.view = view;
        this.useHeight = useHeight != 0;
    }

    @Override
    public final void applyTo(WindowInsets2 value) {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int property = !useHeight ? value.widthValue : value.heightValue;
            try {
                if (layoutParams.width != property) {
                    layoutParams.width = property;
                    view.setLayoutParams(layoutParams);
                }
            } catch (Throwable th) {
            }
        }
    }
}
