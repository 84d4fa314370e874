/*
 * An animation update listener whose work depends on kind. Kind 0 pushes the animator's current
 * value into an AppBarLayout's shape drawables. Any other kind asks an indicator drawable to
 * redraw. The expected types of target and owner depend on kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;
    public final Object owner;

    public AnimatorUpdateAdapter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                DrawableImpl materialShapeDrawable = (DrawableImpl) owner;
                int i = AppBarLayout.蠽;
                // The animator must produce Float values. The animated value itself, not
                // getAnimatedFraction, is applied as progress to the owner drawable, and also to
                // the layout's drawable when that is a DrawableImpl.
                float animatedFraction = (Float) animator.getAnimatedValue();
                materialShapeDrawable.setProgress(animatedFraction);
                Drawable drawable = appBarLayout.襺;
                if (drawable instanceof DrawableImpl) {
                    ((DrawableImpl) drawable).setProgress(animatedFraction);
                }
                // If either collection on the layout holds an entry, the callback throws the
                // exception built from its iterator. The update finishes normally only when both
                // collections are empty.
                Iterator it = appBarLayout.鱁.iterator();
                if (it.hasNext()) {
                    throw StringFormatter.createException(it);
                }
                Iterator it2 = appBarLayout.襱.iterator();
                if (it2.hasNext()) {
                    throw StringFormatter.createException(it2);
                }
                break;
            default:
                IndicatorDrawable indicatorDrawable = (IndicatorDrawable) target;
                IndicatorStyle indicatorStyle = (IndicatorStyle) owner;
                // A redraw is requested only when the style has a gap, a nonzero corner radius and
                // the drawable is visible; otherwise the update is dropped.
                if (indicatorStyle.hasGap(true) && indicatorStyle.cornerRadius != 0 && indicatorDrawable.isVisible()) {
                    indicatorDrawable.invalidateSelf();
                    break;
                }
                break;
        }
    }
}
