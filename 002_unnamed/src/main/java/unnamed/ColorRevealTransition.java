/*
 * Extends ChangeBounds so that a view also changes color and corner radius while it moves. The end
 * view gets a new RoundedColorDrawable, and its color and radius animate from startColor and
 * cornerRadius to endColor and endRadius alongside the bounds change. Children of the reveal
 * container fade and slide in over the second half. All three main animators share one duration
 * and one interpolator, which falls back to a cached fast_out_slow_in.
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

public final class ColorRevealTransition extends ChangeBounds {

    public static final int DEFAULT_VALUE = 0;

    public final int startColor;
    public final int endColor;
    public final int cornerRadius;
    public final int endRadius;

    public final int childContainerId;


    public ColorRevealTransition(int startColor, int endColor, int cornerRadius, int endRadius, long duration, SpringConfig pathMotion) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.cornerRadius = cornerRadius;
        this.endRadius = endRadius;
        // Always set here, so the DEFAULT_VALUE branch in createAnimator, which animates the end
        // view's own children, is never reached through this constructor.
        childContainerId = R.id.reveal_target;
        setDuration(duration);
        setPathMotion(pathMotion);
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {

        Animator boundsAnimator = super.createAnimator(sceneRoot, startValues, endValues);
        // When there is no bounds animation nothing else happens: the end view keeps its
        // background and its children are not touched.
        if (boundsAnimator == null) return null;

        TimeInterpolator interpolator = getInterpolator();
        if (interpolator == null) {
            // shared fast_out_slow_in interpolator, loaded once and cached
            Context context = sceneRoot.getContext();
            // This static slot is shared by every instance, so the first transition without its
            // own interpolator loads it and later ones reuse it.
            Interpolator cached = AbstractWriter.fastOutSlowIn;
            if (cached == null) {
                Interpolator loaded = AnimationUtils.loadInterpolator(context,
                        android.R.interpolator.fast_out_slow_in);
                interpolator = loaded;
                AbstractWriter.fastOutSlowIn = loaded;
            } else {
                interpolator = cached;
            }
        }

            RoundedColorDrawable background = new RoundedColorDrawable(startColor, cornerRadius);
            // The old background is replaced before any animation runs, so the view shows
            // startColor and cornerRadius from the first frame.
            endValues.view.setBackground(background);

            Animator colorChangeAnimator = ObjectAnimator.ofArgb(background, RoundedColorDrawable.COLOR, endColor);
            Animator radiusChangeAnimator = ObjectAnimator.ofFloat(background, RoundedColorDrawable.RADIUS, endRadius);

        // children of this group fade and slide in during the second half of the transition
        ViewGroup childClip = null;
        View container = endValues.view;
        // The else pairs with the inner if, so the lookup runs only for a ViewGroup with a nonzero
        // id; a container that is not a ViewGroup leaves childClip null and no child is animated.
        if (container instanceof ViewGroup) if (childContainerId == DEFAULT_VALUE) childClip = (ViewGroup) container;
        else {
            View vv = container.findViewById(childContainerId);
            // When the id is not found, or names a view that is not a group, the container's own
            // children are animated instead.
            childClip = vv instanceof ViewGroup ? (ViewGroup) vv : (ViewGroup) container;
        }

        if (childClip != null) {

            final long duration = getDuration();
            // For 300 ms the children wait 150 and animate 150; for 301 ms they wait 151 and
            // animate 150, so they still end with the transition.
            final long endTime = duration / 2;
            final long fadeDelay = duration - endTime;

            float height = childClip.getHeight();
            float half = height / 2;
            for (int i = 0; i < childClip.getChildCount(); i++) {

                View vv = childClip.getChildAt(i);

                // The child's current alpha becomes the target, so a half-transparent child
                // returns to its own alpha rather than to 1.
                float alpha = vv.getAlpha();

                // children in the upper half come from above, the others from below
                vv.setAlpha(0);
                // With height 200, half is 100: a child at y 120 starts 200 below its place, and a
                // child at y 40 starts 200 above it.
                vv.setTranslationY(vv.getY() >= half ? height : -height);

                // These run on each child's own view animator, outside the returned set.
                vv.animate()
                        .alpha(alpha)
                        .translationY(0)

                        .setDuration(endTime)
                        .setStartDelay(fadeDelay)

                        .setInterpolator(interpolator);
            }
        }


        AnimatorSet rv = new AnimatorSet();
        rv.setInterpolator(interpolator);

        final long duration = getDuration();
        // One duration on all three animators makes color and radius finish exactly when the
        // bounds do; endRadius is widened from int to float.
        boundsAnimator.setDuration(duration);
        radiusChangeAnimator.setDuration(duration);
        colorChangeAnimator.setDuration(duration);

        rv.playTogether(boundsAnimator, radiusChangeAnimator, colorChangeAnimator);

        return rv;
    }
}
