/*
 * An ImageView that implements Checkable and tints itself from a color state list. The list comes
 * from the blTintList attribute. When the drawable state changes, the color for the current state
 * is set as a color filter. While checked, state_checked is added to the drawable state, so the
 * list can pick a different color for checked views.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorsaza.gphone.acc.R;

/**
 * 根据 state 改变 image.
 */
public class blTintImageView
	extends AppCompatImageView
	implements Checkable {
	public static final int[] CHECKED_STATE_SET =
	{android.R.attr.state_checked};

	public ColorStateList tintList;
	public boolean checked;

	public blTintImageView(Context context) {
		// Without attributes, tintList stays null and no tint is ever applied.
		super(context);
	}

	public blTintImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.blTintImageView, 0, 0);
		tintList = a.getColorStateList(R.styleable.blTintImageView_blTintList);
		a.recycle();
	}

	@Override
	public final boolean dispatchPopulateAccessibilityEvent(
			AccessibilityEvent event) {
		boolean populated = super.dispatchPopulateAccessibilityEvent(event);
		// The checked flag is added only when the superclass did not already populate the event.
		if (!populated) {
			event.setChecked(checked);
		}

		return populated;
	}

	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();
		if (tintList != null) {
			// The fallback color 0 is used when no entry in the list matches the current states.
			setColorFilter(tintList.getColorForState(getDrawableState(), 0));
		}
	}

	/*
	 * Checkable
	 */

	@Override
	public final boolean isChecked() {
		return checked;
	}

	@Override
	public final int[] onCreateDrawableState(final int extraSpace) {
		// Reserves one extra slot so merging state_checked fits into the returned array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed only on a real change, which avoids redundant redraws
		// and re-tinting.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public final void toggle() {
		setChecked(!checked);
	}
}
