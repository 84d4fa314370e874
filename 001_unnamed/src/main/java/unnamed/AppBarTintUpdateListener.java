/*
 * Recolours an AppBarLayout on each frame of a ValueAnimator. Each frame reads the animated Float
 * and passes it, with layout.騽 and the default colour of targetColors, to MaterialColors.ػ. The
 * resulting colour goes to shapeDrawable as a single-colour ColorStateList and, under a condition,
 * also tints layout.轞. The layout's lift-on-scroll listeners and progress listeners are then
 * called in turn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class AppBarTintUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList targetColors;
    public final MaterialShapeDrawable shapeDrawable;
    public final Integer tintColor;

    public AppBarTintUpdateListener(AppBarLayout appBarLayout, ColorStateList colorStateList, MaterialShapeDrawable materialShapeDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.targetColors = colorStateList;
        this.shapeDrawable = materialShapeDrawable;
        this.tintColor = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout layout = this.appBarLayout;
        AbstractCollection progressListeners = layout.碁;
        ArrayList liftListeners = layout.鐰;
        // The animator must produce Float values; any other type fails the cast.
        int color = MaterialColors.ػ((Float) valueAnimator.getAnimatedValue(), layout.騽, this.targetColors.getDefaultColor());
        ColorStateList colorList = ColorStateList.valueOf(color);
        MaterialShapeDrawable drawable = this.shapeDrawable;
        drawable.躐(colorList);
        if (layout.轞 != null) {
            Integer currentTint = layout.ァ;
            // layout.轞 is tinted only when layout.ァ is non-null and equals tintColor, so a null
            // tintColor never matches.
            if (currentTint != null && currentTint.equals(this.tintColor)) {
                layout.轞.setTint(color);
            }
        }
        if (!liftListeners.isEmpty()) {
            int size = liftListeners.size();
            int index = 0;
            // size is read once before the loop, and the drawable.曫.齻 check is repeated for every
            // listener.
            while (index < size) {
                Object item = liftListeners.get(index);
                index++;
                AppBarLayout.LiftOnScrollListener listener = (AppBarLayout.LiftOnScrollListener) item;
                if (drawable.曫.齻 != null) {
                    listener.鬤();
                }
            }
        }
        // Progress listeners are called on every frame with no such check.
        if (!progressListeners.isEmpty()) {
            for (AppBarLayout.LiftOnScrollProgressListener listener : (AbstractCollection<AppBarLayout.LiftOnScrollProgressListener>) progressListeners) {
                listener.鬤();
            }
        }
    }
}
