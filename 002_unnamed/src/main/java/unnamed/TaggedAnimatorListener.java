/*
 * Single AnimatorListenerAdapter shared by many components; the tag fixed at construction picks
 * the type the target is cast to and what each callback does. Most cases clear or reset a target's
 * in-flight animation state when the animation ends or is cancelled. Tags with no case fall
 * through to the adapter's default. Because Android's Animator calls onAnimationEnd after
 * onAnimationCancel, a cancelled animation runs both the cancel and the end case for its tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    public final byte tag;
    public final Object target;

    /**
     * This form always uses tag 13, with the listener as its target.
     */
    public TaggedAnimatorListener(TaskStateListener taskStateListener, View view) {
        this.tag = 13;
        this.target = taskStateListener;
    }

    public TaggedAnimatorListener(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = -8388620 - -687352532;
        switch (this.tag) {
            case (byte) 0:
                // Clears 酄 and 籗 exactly as the end case does, so a cancelled animation leaves the
                // layout in the same state as a finished one.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.酄 = null;
                actionBarOverlayLayout.籗 = false;
                return;
            case (byte) 8:
                super.onAnimationCancel(animator);
                // Forces 躖 to 1.0f and invalidates the drawable so it redraws with that value.
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                focusRingDrawable.躖 = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            // For tag 13, start calls onComplete, cancel calls onPrepare and end calls onCancel;
            // after a cancel, onCancel follows onPrepare.
            case (byte) 13:
                ((TaskStateListener) this.target).onPrepare();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = 0;
        ArrayList arrayList;
        int size;
        switch (this.tag) {
            case (byte) 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.酄 = null;
                actionBarOverlayLayout.籗 = false;
                return;
            case (byte) 1:
                DrawableHost drawableHost = (DrawableHost) this.target;
                // The listeners are copied first, so a callback that adds or removes listeners
                // does not disturb the loop.
                arrayList = new ArrayList(drawableHost.listeners);
                size = arrayList.size();
                while (i < size) {
                    ((ViewDrawableHelper) arrayList.get(i)).onDrawableChanged(drawableHost);
                    i++;
                }
                return;
            case (byte) 2:
                super.onAnimationEnd(animator);
                com.google.android.material.slider.Slider hxk = (com.google.android.material.slider.Slider) this.target;
                View viewOf = CoroutineLauncher.viewOf(hxk);
                // With no view there is no overlay, and the chip drawables are left in place.
                ViewOverlay overlay = viewOf != null ? viewOf.getOverlay() : null;
                if (overlay != null) {
                    arrayList = hxk.ڣ;
                    size = arrayList.size();
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        overlay.remove((ChipTextDrawable) obj);
                    }
                    return;
                }
                return;
            case (byte) 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Sets state 5, then asks the view that the weak reference still holds to lay out
                // again; if the reference is cleared, no layout is requested.
                bottomSheetBehavior.躖(5);
                Reference reference = bottomSheetBehavior.爣;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.爣.get()).requestLayout();
                    return;
                }
                return;
            case (byte) 4:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) this.target;
                exposedDropdownMenuDelegate.dismissDropdown();
                // The dropdown is dismissed before the fade-out animator starts.
                exposedDropdownMenuDelegate.fadeOutAnimator.start();
                return;
            case (byte) 5:
                ((ExpandableTransformationBehavior) this.target).for__2 = null;
                return;
            case (byte) 6:
                ((Releasable2) ((ConfirmCallback) this.target).releasable).release();
                return;
            case (byte) 7:
                TransitionState transitionState = (TransitionState) this.target;
                // Phase 0 with no animator undoes what the start case recorded, which is phase 2
                // and the running animator.
                transitionState.phase = 0;
                transitionState.animator = null;
                return;
            case (byte) 10:
                TranslationTarget translationTarget = (TranslationTarget) this.target;
                // The view's translation and the stored offset both return to zero, so the two
                // stay equal.
                translationTarget.view.setTranslationY(0.0f);
                translationTarget.setOffsetY(0.0f);
                return;
            case (byte) 11:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Works like the bottom-sheet case, using the side sheet's 讎 and 鸔.
                sideSheetBehavior.讎(5);
                Reference reference2 = sideSheetBehavior.鸔;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.鸔.get()).requestLayout();
                    return;
                }
                return;
            case (byte) 12:
                ((Behavior) this.target).onSettled();
                // The listener removes itself, so onSettled fires once even if the animator is run
                // again.
                animator.removeListener(this);
                return;
            case (byte) 13:
                ((TaskStateListener) this.target).onCancel();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.tag) {
            case (byte) 9:
                super.onAnimationRepeat(animator);
                FractionAnimator fractionAnimator = (FractionAnimator) this.target;
                // Steps through the keyframes in a cycle: with 3 keyframes, step 2 wraps to 0.
                // needsReset is set for the animator to act on.
                fractionAnimator.currentStep = (fractionAnimator.currentStep + 1) % fractionAnimator.spec.keyframes.length;
                fractionAnimator.needsReset = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = 0;
        ArrayList arrayList;
        int size;
        switch (this.tag) {
            case (byte) 1:
                DrawableHost drawableHost = (DrawableHost) this.target;
                arrayList = new ArrayList(drawableHost.listeners);
                size = arrayList.size();
                while (i < size) {
                    ((ViewDrawableHelper) arrayList.get(i)).applyTint(drawableHost);
                    i++;
                }
                return;
            case (byte) 7:
                TransitionState transitionState = (TransitionState) this.target;
                transitionState.controller.moveTo(0, false);
                // Phase 2 and the animator are recorded so that the end case can clear them.
                transitionState.phase = 2;
                transitionState.animator = animator;
                return;
            case (byte) 13:
                ((TaskStateListener) this.target).onComplete();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
