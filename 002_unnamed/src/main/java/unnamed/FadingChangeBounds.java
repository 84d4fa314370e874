/*
 * A bounds transition that adds two effects to the platform ChangeBounds motion. The end view gets
 * a rounded background that animates from startColor to endColor and to endAlpha. The children of
 * a container inside it fade and slide in during the second half. createAnimator returns one
 * AnimatorSet, but the child animations run on each child's ViewPropertyAnimator outside that set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class FadingChangeBounds extends ChangeBounds {
    public static final int DEFAULT_FLAG = 0;
    public final int endAlpha;
    public final int endColor;
    public final int startColor;
    public final int cornerRadius;
    public final int targetViewId = 2131297304;

    public FadingChangeBounds(int i, int i2, int i3, int i4, long j, TransitionPathMotion pathMotion) {
        this.startColor = i;
        this.endColor = i2;
        this.cornerRadius = i3;
        this.endAlpha = i4;
        // createAnimator reads this duration again to split the child timing.
        setDuration(j);
        setPathMotion(pathMotion);
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        Animator animatorCreateAnimator = super.createAnimator(viewGroup, transitionValues, transitionValues2);
        // When the base class has no bounds animation, neither the background nor the children are
        // touched.
        if (animatorCreateAnimator == null) {
            return null;
        }
        TimeInterpolator interpolator = getInterpolator();
        if (interpolator == null) {
            Context context = viewGroup.getContext();
            // The default interpolator is loaded once and shared.
            Interpolator cachedInterpolator = IconResource.cachedInterpolator;
            if (cachedInterpolator == null) {
                Interpolator loadedInterpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
                interpolator = loadedInterpolator;
                IconResource.cachedInterpolator = loadedInterpolator;
            } else {
                interpolator = cachedInterpolator;
            }
        }
        Object alphaProperty = RoundedColorDrawable.ALPHA_PROPERTY;
        RoundedColorDrawable roundedColorDrawable = new RoundedColorDrawable(this.startColor, this.cornerRadius);
        // Replaces any background the end view had.
        transitionValues2.view.setBackground(roundedColorDrawable);
        Animator animatorOfArgb = ObjectAnimator.ofArgb(roundedColorDrawable, RoundedColorDrawable.COLOR_PROPERTY, this.endColor);
        // endAlpha is an int widened to float, so the alpha target is always a whole number.
        Animator animatorOfFloat = ObjectAnimator.ofFloat(roundedColorDrawable, RoundedColorDrawable.ALPHA_PROPERTY, this.endAlpha);
        View view = transitionValues2.view;
        ViewGroup viewGroup2 = null;
        if (view instanceof ViewGroup) {
            // For a ViewGroup end view, the container is the descendant with targetViewId, or the
            // end view itself if that lookup finds no ViewGroup. A non-group end view gets no
            // child animation.
            if (this.targetViewId != 0) {
                view = view.findViewById(this.targetViewId);
                if (!(view instanceof ViewGroup)) {
                    view = transitionValues2.view;
                }
            }
            viewGroup2 = (ViewGroup) view;
        }
        if (viewGroup2 != null) {
            // Children wait the longer half and then animate for the shorter one: for 301 ms the
            // animation takes 150 ms after a 151 ms delay.
            long duration = getDuration() / 2;
            long duration2 = getDuration() - duration;
            float height = viewGroup2.getHeight();
            float halfHeight = height / 2.0f;
            for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                View childAt = viewGroup2.getChildAt(i);
                float alpha = childAt.getAlpha();
                childAt.setAlpha(0.0f);
                // A child whose top lies in the lower half starts one container height below, the
                // rest one height above. Each then fades back to its previous alpha while sliding
                // to zero.
                childAt.setTranslationY(childAt.getY() >= halfHeight ? height : -height);
                childAt.animate().alpha(alpha).translationY(0.0f).setDuration(duration).setStartDelay(duration2).setInterpolator(interpolator);
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(interpolator);
        long duration3 = getDuration();
        // All three animators get the full duration so the bounds, color and alpha changes finish
        // together.
        animatorCreateAnimator.setDuration(duration3);
        animatorOfFloat.setDuration(duration3);
        animatorOfArgb.setDuration(duration3);
        animatorSet.playTogether(animatorCreateAnimator, animatorOfFloat, animatorOfArgb);
        return animatorSet;
    }
}
