package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called when the base view of a SpacingGroup changes its visibility: asks for the window insets
 * again, so the group hands them to the base or to its children as the new visibility requires.
 */
public final class OnViewVisibilityChangedListener implements Function2<View, Integer, Unit> {
    public final SpacingGroup group;

    public OnViewVisibilityChangedListener(SpacingGroup group) {
        this.group = group;
    }

    @Override
    public final Unit invoke(View view, Integer visibility) {
        ViewCompat.requestApplyInsets(view);
        return Unit.INSTANCE;
    }
}
