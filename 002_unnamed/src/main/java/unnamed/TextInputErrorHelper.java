/*
 * Manages the caption row under a Material TextInputLayout: it lazily builds a horizontal row with
 * a frame for the error text, counts attached views, and switches which caption is visible.
 * Caption states are 0 for none, 1 for errorView and 2 for captionView, with currentErrorState the
 * shown state and pendingErrorState the requested one. updateHintState picks the pending state and
 * hands both to setCaptionState, which either cross-fades through createCaptionAnimators or swaps
 * visibility at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputErrorHelper {
    public ColorStateList errorTextColor;
    public AppCompatTextView errorView;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    public CharSequence helperText;
    public AppCompatTextView captionView;
    public final int hideDuration;
    public byte pendingErrorState;
    public Typeface typeface;
    public boolean errorEnabled;
    public int errorTextAppearance;
    public final float translationYDistance;
    public final int translationDuration;
    public CharSequence errorText;
    public LinearLayout captionLayout;
    public FrameLayout errorContainerFrame;
    public int captionVisibility;
    public final Context context;
    public ColorStateList helperTextColor;
    public int errorState;
    public final int showDuration;
    public final TimeInterpolator translationInterpolator;
    public AnimatorSet animatorSet;
    public byte currentErrorState;
    public boolean captionEnabled;
    public int errorCount;
    public final TextInputLayout inputLayout;
    public CharSequence hintText;

    /**
     * Durations and interpolators are read from the theme once and kept in final fields, so every
     * later transition reuses them.
     */
    public TextInputErrorHelper(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.translationYDistance = this.context.getResources().getDimensionPixelSize(2131165367);
        this.translationDuration = EncoderBase.getThemeInt(this.context, 2130969774, 217);
        this.showDuration = EncoderBase.getThemeInt(this.context, 2130969770, 167);
        this.hideDuration = EncoderBase.getThemeInt(this.context, 2130969774, 167);
        this.translationInterpolator = BaseJsCallback.resolveInterpolator(this.context, 2130969779, MotionInterpolators.DECELERATE);
        LinearInterpolator linear = MotionInterpolators.LINEAR;
        this.fadeInInterpolator = BaseJsCallback.resolveInterpolator(this.context, 2130969779, linear);
        this.fadeOutInterpolator = BaseJsCallback.resolveInterpolator(this.context, 2130969782, linear);
    }

    /**
     * Moves from state i to state i2 and does nothing when they match. With z set, animators for
     * both views play together and CaptionAnimatorListener gets the outgoing and incoming views;
     * this branch leaves currentErrorState unchanged. Without z the target is shown at full alpha,
     * the source hidden, and currentErrorState set at once.
     */
    public final void setCaptionState(int i, boolean z, int i2) {
        if (i != i2) {
            if (z) {
                AnimatorSet animatorSet = new AnimatorSet();
                this.animatorSet = animatorSet;
                ArrayList arrayList = new ArrayList();
                createCaptionAnimators(arrayList, this.captionEnabled, this.captionView, 2, i, i2);
                createCaptionAnimators(arrayList, this.errorEnabled, this.errorView, 1, i, i2);
                AlertDialogBuilder.playTogether(animatorSet, arrayList);
                TextView captionView = getCaptionView(i);
                TextView captionView2 = getCaptionView(i2);
                CaptionAnimatorListener listener = new CaptionAnimatorListener(this, i2, captionView, i, captionView2);
                animatorSet.addListener(listener);
                animatorSet.start();
            } else if (i != i2) {
                if (i2 != 0) {
                    View captionView3 = getCaptionView(i2);
                    if (captionView3 != null) {
                        captionView3.setVisibility(0);
                        captionView3.setAlpha(1.0F);
                    }
                }
                if (i != 0) {
                    TextView captionView4 = getCaptionView(i);
                    if (captionView4 != null) {
                        // INVISIBLE keeps the hidden caption's space in the layout; only the error
                        // view also has its text cleared.
                        captionView4.setVisibility(4);
                        if (i == 1) {
                            captionView4.setText((CharSequence) null);
                        }
                    }
                }
                this.currentErrorState = (byte) i2;
            }
            TextInputLayout textInputLayout = this.inputLayout;
            textInputLayout.驩();
            textInputLayout.籛(z, false);
            textInputLayout.囍();
        }
    }

    /**
     * Animates only when laid out and enabled, and then only if the state changes, the view is
     * missing, or its text differs; an unchanged state with identical text gives false.
     */
    public final boolean shouldAnimateCaption(AppCompatTextView appCompatTextView, CharSequence charSequence) {
        boolean isLaidOut = this.inputLayout.isLaidOut();
        TextInputLayout textInputLayout = this.inputLayout;
        return isLaidOut && textInputLayout.isEnabled() && (this.pendingErrorState != this.currentErrorState || appCompatTextView == null || !TextUtils.equals(appCompatTextView.getText(), charSequence));
    }

    public final TextView getCaptionView(int i) {
        if (i == 1) {
            return this.errorView;
        }
        if (i != 2) {
            return null;
        }
        return this.captionView;
    }

    /**
     * Cancels any running transition first. While the error view shows, the pending state becomes
     * 2 if captions are enabled and errorText is non-empty, else 0; in other states it is left as
     * is.
     */
    public final void updateHintState() {
        this.hintText = null;
        cancelAnimations();
        if (this.currentErrorState == 1) {
            if (!this.captionEnabled || TextUtils.isEmpty(this.errorText)) {
                this.pendingErrorState = (byte) 0;
            } else {
                this.pendingErrorState = (byte) 2;
            }
        }
        setCaptionState(this.currentErrorState, shouldAnimateCaption(this.errorView, ""), this.pendingErrorState);
    }

    /**
     * The first call builds a row matching the layout's width and a frame of zero width and weight
     * 1 that takes the space left by other row children. Indexes 0 and 1 go into that frame;
     * others are appended to the row at their wrapped size.
     */
    public final void addErrorView(AppCompatTextView appCompatTextView, int i) {
        if (this.captionLayout == null && this.errorContainerFrame == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.captionLayout = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.captionLayout, -1, -2);
            this.errorContainerFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView(this.errorContainerFrame, layoutParams);
            if (this.inputLayout.getEditText() != null) {
                updateErrorPadding();
            }
        }
        if (i == 0 || i == 1) {
            this.errorContainerFrame.setVisibility(0);
            this.errorContainerFrame.addView(appCompatTextView);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(appCompatTextView, layoutParams2);
        }
        this.captionLayout.setVisibility(0);
        // The row hides only when this count returns to zero in removeErrorView, so each add needs
        // one matching remove.
        this.errorCount++;
    }

    /**
     * The set stays in the field after it ends, so this may cancel an already finished set.
     */
    public final void cancelAnimations() {
        Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Does nothing before the first addErrorView; indexes 0 and 1 come out of the frame when it
     * exists, others out of the row, mirroring addErrorView.
     */
    public final void removeErrorView(AppCompatTextView appCompatTextView, int i) {
        ViewGroup captionGroup = this.captionLayout;
        if (captionGroup == null) {
            return;
        }
        ViewGroup frame;
        if ((i == 0 || i == 1) && (frame = this.errorContainerFrame) != null) {
            frame.removeView(appCompatTextView);
        } else {
            captionGroup.removeView(appCompatTextView);
        }
        int remaining = --this.errorCount;
        View layoutView = this.captionLayout;
        if (remaining == 0) {
            layoutView.setVisibility(8);
        }
    }

    /**
     * Adds animators only for a non-null, enabled view whose index i is the target i3 or the
     * source i2. The target fades to alpha 1 with showDuration and fadeInInterpolator, the source
     * to 0 with hideDuration and fadeOutInterpolator.
     */
    public final void createCaptionAnimators(ArrayList arrayList, boolean z, AppCompatTextView appCompatTextView, int i, int i2, int i3) {
        if (appCompatTextView == null || !z) {
            return;
        }
        if (i != i3 && i != i2) {
            return;
        }
        float f = 0.0f;
        boolean z2 = i == i3;
        if (z2) {
            f = 1.0f;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(appCompatTextView, View.ALPHA, f);
        long j = z2 ? this.showDuration : this.hideDuration;
        alphaAnimator.setDuration(j);
        TimeInterpolator fadeInInterpolator = z2 ? this.fadeInInterpolator : this.fadeOutInterpolator;
        alphaAnimator.setInterpolator(fadeInInterpolator);
        // When another caption is leaving, the incoming fade waits hideDuration so the two do not
        // overlap; with hideDuration 167 ms it starts at 167 ms.
        if (i == i3 && i2 != 0) {
            alphaAnimator.setStartDelay(this.hideDuration);
        }
        arrayList.add(alphaAnimator);
        // The incoming view also slides from -translationYDistance down to 0 with the same delay;
        // with nothing leaving (i2 is 0) it only fades.
        if (i3 == i && i2 != 0) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(appCompatTextView, View.TRANSLATION_Y, -this.translationYDistance, 0.0f);
            translationAnimator.setDuration(this.translationDuration);
            TimeInterpolator timeInterpolator = this.translationInterpolator;
            translationAnimator.setInterpolator(timeInterpolator);
            translationAnimator.setStartDelay(this.hideDuration);
            arrayList.add(translationAnimator);
        }
    }

    /**
     * Lines the row up with the edit text by copying its start and end padding; under a large font
     * scale both sides use one fixed dimension instead. Top padding comes from a dimension
     * resource, swapped under large font, and bottom is 0. Nothing changes until both the row and
     * the edit text exist.
     */
    public final void updateErrorPadding() {
        LinearLayout linearLayout = this.captionLayout;
        if (linearLayout == null) {
            return;
        }
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout.getEditText() == null) {
            return;
        }
        View editText = textInputLayout.getEditText();
        Context context = this.context;
        boolean isLargeFont = AsyncUtils.isLargeFontScale(context);
        int paddingStart = editText.getPaddingStart();
        if (isLargeFont) {
            paddingStart = context.getResources().getDimensionPixelSize(2131166138);
        }
        int paddingTop = context.getResources().getDimensionPixelSize(2131166137);
        if (isLargeFont) {
            paddingTop = context.getResources().getDimensionPixelSize(2131166139);
        }
        int paddingEnd = editText.getPaddingEnd();
        if (isLargeFont) {
            paddingEnd = context.getResources().getDimensionPixelSize(2131166138);
        }
        linearLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
    }
}
