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

/**
 * Bounds transition that also animates a rounded background's elevation and color on the ending
 * view. It slides that view's children in over the second half.
 */
public final class ColorElevationTransition extends ChangeBounds {
  /** Target view id meaning that no inner container is looked up in the ending view. */
  public static final int NONE = 0;

  public final int color;
  public final int endColor;
  public final int cornerRadius;
  public final int elevation;
  public final int targetViewId;

  public ColorElevationTransition(int color, int endColor, int cornerRadius, int elevation, long duration, CurvedPathMotion curvedPathMotion) {
    this.color = color;
    this.endColor = endColor;
    this.cornerRadius = cornerRadius;
    this.elevation = elevation;
    // The target id is always R.id.root_tile here, so instances built this way never take the NONE
    // path below.
    this.targetViewId = R.id.root_tile;
    setDuration(duration);
    setPathMotion(curvedPathMotion);
  }

  @Override
  public final Animator createAnimator(final ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    Animator superAnimator = super.createAnimator(sceneRoot, startValues, endValues);
    // ChangeBounds gives no animator when there is nothing to animate; in that case no background
    // is installed either.
    if (superAnimator == null) {
      return null;
    }

    TimeInterpolator interpolator = getInterpolator();
    if (interpolator == null) {
      // Lazily load and cache the shared fast-out-slow-in interpolator.
      Context context = sceneRoot.getContext();
      // Loaded once and kept in a static field, so every instance reuses the same interpolator.
      if (MotionInterpolators.fastOutSlowIn == null) {
        MotionInterpolators.fastOutSlowIn =
            AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
      }
      interpolator = MotionInterpolators.fastOutSlowIn;
    }

    // Set the animated background on the ending view.
    AnimatedBackground elevationBackground = new AnimatedBackground(color, cornerRadius);
    // This replaces whatever background the ending view had.
    endValues.view.setBackground(elevationBackground);

    // Animate the background's elevation and color towards their target values.
    Animator elevationAnim = ObjectAnimator.ofFloat(
        elevationBackground,
        AnimatedBackground.ELEVATION,
        elevation);
    Animator colorBgAnim = ObjectAnimator.ofArgb(
        elevationBackground,
        AnimatedBackground.COLOR,
        endColor);

    // Find the children of the ending view (or its target container) and slide them in.
    final ViewGroup sceneRootChild;
    if (endValues.view instanceof ViewGroup) {
      if (targetViewId != NONE) {
        View view = endValues.view.findViewById(targetViewId);
        if (view instanceof ViewGroup) {
          sceneRootChild = (ViewGroup) view;
        } else {
          sceneRootChild = (ViewGroup) endValues.view;
        }
      } else {
        sceneRootChild = (ViewGroup) endValues.view;
      }
    } else {
      sceneRootChild = null;
    }

    if (sceneRootChild != null) {
      // Children run during the second half. Duration 300 gives 150 and a delay of 150; duration
      // 301 gives 150 and a delay of 151, so they still finish with the transition.
      final long childDuration = getDuration() / 2;
      final long childStartDelay = getDuration() - childDuration;
      // The offset is the container's full height, so each child starts a whole container height
      // away.
      float childTranslationMag = sceneRootChild.getHeight();
      float halfHeight = childTranslationMag / 2f;
      for (int i = 0; i < sceneRootChild.getChildCount(); i++) {
        View view = sceneRootChild.getChildAt(i);
        // The current alpha is read before zeroing so the animation returns to it, not to 1.
        float alpha = view.getAlpha();
        view.setAlpha(0f);
        // Views in the upper half come from the top,
        // views in the lower half come from the bottom.
        float translation = view.getY() >= halfHeight ? childTranslationMag : -childTranslationMag;
        view.setTranslationY(translation);
        view.animate()
            .alpha(alpha)
            .translationY(0)
            .setDuration(childDuration)
            .setStartDelay(childStartDelay)
            .setInterpolator(interpolator);
      }
    }

    // Combine the bounds, elevation and color animations into one transition animator.
    AnimatorSet transition = new AnimatorSet();
    // AnimatorSet applies this interpolator to each child animator.
    transition.setInterpolator(interpolator);
    long animationDuration = getDuration();
    // The same duration on all three makes them start and end together.
    superAnimator.setDuration(animationDuration);
    elevationAnim.setDuration(animationDuration);
    colorBgAnim.setDuration(animationDuration);
    transition.playTogether(superAnimator, elevationAnim, colorBgAnim);

    return transition;
  }
}
