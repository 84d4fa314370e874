/*
 * Shows, hides and animates a clear-text end icon next to an EditText. The constructor reads
 * animation durations and interpolators from the theme. initAnimators then builds a fade-in set
 * (scale 0.8 to 1 played with alpha 0 to 1) and a fade-out animator (alpha 1 to 0). Both must
 * exist before animateEndIcon runs. The field and the icon share one focus listener, and
 * shouldShowClearIcon decides visibility from focus, text length and state.icon.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIcon extends EndIconBehavior {

	public EditText editText;

	/**
	 * Both durations read the same theme attribute and differ only in their fallback values, 100
	 * and 150 milliseconds.
	 */
	public final int scaleDuration;
	public final int fadeDuration;

	public final TimeInterpolator fadeInterpolator;
	public final TimeInterpolator scaleInterpolator;

	/**
	 * Null until initAnimators runs, so animateEndIcon must not be called earlier.
	 */
	public AnimatorSet fadeInSet;
	public ValueAnimator fadeOutAnimator;

	/**
	 * The same listener instance is returned for both the end icon and the edit text focus, so
	 * focus changes on either view reach one handler.
	 */
	public final ActionClickListener clickListener = new ActionClickListener(this, (byte)1);
	public final EndIconFocusListener focusChangeListener = new EndIconFocusListener(this, (byte)0);


	public ClearTextEndIcon(EndIconContainer container) {
		super(container);
		scaleDuration = EncoderBase.getThemeInt(container.getContext(), 2130969773, 100);
		fadeDuration = EncoderBase.getThemeInt(container.getContext(), 2130969773, 150);
		fadeInterpolator = MotionResolver.getInterpolator(container.getContext(), 2130969782, MotionInterpolators.decelerate);
		scaleInterpolator = MotionResolver.getInterpolator(container.getContext(), 2130969780, MotionInterpolators.accelerate);
	}


	/**
	 * Stores the field, then sets the icon's initial visibility at once, with no animation.
	 */
	@Override
	public final void setEditText(EditText input) {
		editText = input;
		inputLayout.setEndIconVisible(shouldShowClearIcon());
	}


	/**
	 * Does nothing when no field has been set; otherwise the runnable runs later on the field's
	 * message queue, not during this call.
	 */
	@Override
	public final void postEndIconInit() {
		EditText eT = editText;
		if (eT != null) {
			eT.post(new IconUpdateRunnable(this, (byte)11));
		}
	}


	@Override
	public final int getContentDescriptionRes() {
		return 2131886363;
	}


	@Override
	public final int getEndIconDrawableRes() {
		return 2131231161;
	}


	@Override
	public final View.OnClickListener getClickListener() {
		return clickListener;
	}


	@Override
	public final View.OnFocusChangeListener getEndIconFocusListener() {
		return focusChangeListener;
	}


	@Override
	public final View.OnFocusChangeListener getEditTextFocusListener() {
		return focusChangeListener;
	}


	// Shown while the field or the icon has focus and there is text or a persistent icon.
	public final boolean shouldShowClearIcon() {
		EditText editText = this.editText;

		// Without a field there is nothing to clear, so the icon stays hidden.
		if (editText == null) {
			return false;
		}
		boolean hasFocus = editText.hasFocus() || endIconView.hasFocus();
		boolean hasText = editText.getText().length() > 0;

		// A non-null state.icon counts as persistent. For example, a focused but empty field with
		// state.icon set still returns true, while the same field with state.icon null returns
		// false.
		boolean isPersistent = state.icon != null;

		return hasFocus && (hasText || isPersistent);
	}


	/**
	 * Animates only while state.icon is null; onEndIconStateChanged covers the opposite case, so
	 * each state has one driver.
	 */
	@Override
	public final void updateEndIcon() {
		if (state.icon != null) {
			return;
		}
		animateEndIcon(shouldShowClearIcon());
	}


	@Override
	public final void onEndIconStateChanged(boolean isHovered) {
		if (state.icon == null) return;
		animateEndIcon(isHovered);
	}


	public final void animateEndIcon(boolean isHovered) {
		// When the requested visibility already equals state.isChecked(), the started animation is
		// ended at once and jumps to its final values. Otherwise it plays over its duration.
		boolean immediate = state.isChecked() == isHovered;

		AnimatorSet fadeInSet = this.fadeInSet;
		if (isHovered) {
			// A running fade-in is left alone rather than restarted, so repeated show requests do
			// not flicker.
			if (!fadeInSet.isRunning()) {
				fadeOutAnimator.cancel();
				fadeInSet.start();
				if (immediate) {
					fadeInSet.end();
				}
			}
		} else {
			fadeInSet.cancel();
			fadeOutAnimator.start();
			if (immediate) {
				fadeOutAnimator.end();
			}
		}
	}


	/**
	 * The fade-in set and the fade-out animator get listeners with different tags, so each can
	 * react to its own start and end.
	 */
	@Override
	public final void initAnimators() {
		int fadeIn = fadeDuration;
		var scaleAnimator = ValueAnimator.ofFloat(0.8f, 1);
		scaleAnimator.setInterpolator(scaleInterpolator);
		scaleAnimator.setDuration(fadeIn);
		scaleAnimator.addUpdateListener(new IconAnimationUpdater(this, (byte)1));
		ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
		TimeInterpolator fadeInInterpolator = this.fadeInterpolator;
		valueAnimator2.setInterpolator(fadeInInterpolator);
		int scale = this.scaleDuration;
		valueAnimator2.setDuration(scale);
		valueAnimator2.addUpdateListener(new IconAnimationUpdater(this, (byte)0));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(scaleAnimator, valueAnimator2);
		this.fadeInSet = animatorSet;
		animatorSet.addListener(new IconAnimatorListener(this, (byte)0));
		ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(1.0f, 0.0f);
		valueAnimator3.setInterpolator(fadeInInterpolator);
		valueAnimator3.setDuration(scale);
		valueAnimator3.addUpdateListener(new IconAnimationUpdater(this, (byte)0));
		this.fadeOutAnimator = valueAnimator3;
		valueAnimator3.addListener(new IconAnimatorListener(this, (byte)1));
	}
}
