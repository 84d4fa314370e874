/*
 * Applies each animation frame from a ValueAnimator to one target. kind is fixed at construction
 * and picks the branch, and target holds the object that branch casts to. Each tick reads either
 * the animated value or the animated fraction and writes it into the target, then invalidates or
 * requests layout where needed. The target's class and the animator's value type must match the
 * kind, or the casts throw ClassCastException.
 */
package unnamed;

import dramerex.hs2;

import android.animation.ValueAnimator;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    /**
     * This constructor always gives kind 7; the View argument is ignored.
     */
    public UpdateListener(AccessibilityProvider view, View v) {
        this.kind = 7;
        this.target = view;
    }

    public UpdateListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.kind;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppOptsWnd appOptsWnd = (AppOptsWnd) target;
                String str = AppOptsWnd.EXTRA_PKG_KEY;
                DarkThemeCheck.applyValue(appOptsWnd, (Integer) valueAnimator.getAnimatedValue());
                return;
            case 1:
                AnimatedHolder animatedHolder = (AnimatedHolder) target;
                // The animated Integer is multiplied by 1000 before setDurationMs, so 2 becomes
                // 2000.
                animatedHolder.setDurationMs(((Integer) valueAnimator.getAnimatedValue()).intValue() * 1000L);
                WeakHashMap weakHashMap = elm.グ;
                animatedHolder.view.postInvalidateOnAnimation();
                return;
            case 2:
                Slider slider = (Slider) target;
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                ArrayList list = slider.ڣ;
                int size = list.size();
                // Each ChipTextDrawable gets the value as both scales, and an alpha from
                // InterpolatorUtils.interpolate with the fixed bounds shown.
                while (i < size) {
                    ChipTextDrawable chipTextDrawable = (ChipTextDrawable) list.get(i);
                    i++;
                    chipTextDrawable.scaleX = floatValue;
                    chipTextDrawable.scaleY = floatValue;
                    chipTextDrawable.alpha = InterpolatorUtils.interpolate(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                    chipTextDrawable.invalidateSelf();
                }
                slider.postInvalidateOnAnimation();
                return;
            case 3:
                AnimationState animationState = (AnimationState) target;
                // This uses the fraction of the state's own animator, not of the one passed in,
                // mapped through its interpolator.
                animationState.target.progress = animationState.interpolator.getInterpolation(animationState.animator.getAnimatedFraction());
                return;
            case 4:
                ((DrawerDelegateTarget) target).setScrimColor(e.鷛(-1728053248, InterpolatorUtils.lerpRound(valueAnimator.getAnimatedFraction(), 153, 0)));
                return;
            case 5:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) target;
                exposedDropdownMenuDelegate.popupView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 6:
                DrawableHolder drawableHolder = (DrawableHolder) target;
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                // The float is scaled and truncated for the drawable (0.5 gives 127), while the
                // unscaled float is kept in alpha.
                drawableHolder.drawable.setAlpha((int) (255.0f * floatValue2));
                drawableHolder.alpha = floatValue2;
                return;
            case 7:
                ((View) ((ActionBarController) ((AccessibilityProvider) target).host).toolbar.getParent()).invalidate();
                return;
            // Every kind outside 0 to 7 lands here and expects an hs2 target and a Float value.
            default:
                hs2 adView = (hs2) target;
                adView.setX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                adView.requestLayout();
                return;
        }
    }
}
