/*
 * Answers inset queries for a wrapped WindowInsets. Each query translates the type mask with
 * TypeMasks.toPlatform, asks platformInsets, and wraps any returned Insets in WindowInsets2.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatImpl extends InsetsCompatBase {
    /** Insets that consume everything. */
    public static final WindowInsets3 EMPTY = WindowInsets3.wrap(KeyDispatcher.consumedInsets(), null);

    public InsetsCompatImpl(WindowInsets3 windows, WindowInsets source) {
        super(windows, source);
    }

    public InsetsCompatImpl(WindowInsets3 dst, InsetsCompatImpl src) {
        super(dst, src);
    }

    /**
     * Accepts and ignores the root view; none of the queries below use one.
     */
    @Override
    public void attachRootView(View view) {
        // nothing
    }

    @Override
    public WindowInsets2 getInsets(int typeMask) {
        return WindowInsets2.of(platformInsets.getInsets(TypeMasks.toPlatform(typeMask)));
    }

    @Override
    public WindowInsets2 getInsetsIgnoringVisibility(int typeMask) {
        // Same as getInsets, except that insets of types currently hidden are counted too.
        return WindowInsets2.of(platformInsets.getInsetsIgnoringVisibility(TypeMasks.toPlatform(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(TypeMasks.toPlatform(typeMask));
    }
}
