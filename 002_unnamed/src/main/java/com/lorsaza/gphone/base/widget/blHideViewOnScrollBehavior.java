/*
 * Extends the material hide-on-scroll behavior with a partial hide. onLayoutChild records
 * childHeight as the measured height plus the bottom margin. On a downward consumed scroll, the
 * base class hides the view when scrollOffset is zero or less; otherwise the view is animated down
 * by childHeight minus scrollOffset over 175 ms. The hidden flag makes that partial hide start
 * once, until an upward scroll or a non-positive offset clears it. An upward scroll cancels the
 * last partial-hide animator and lets the base class show the view. Nothing in this class assigns
 * scrollOffset.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

import unnamed.EasingInterpolator;
import unnamed.HideAnimListener;
import unnamed.HideCallback;

/**
 * {@link HideViewOnScrollBehavior} that, while {@code scrollOffset} is
 * positive, moves the view down by {@code childHeight - scrollOffset} only.
 */
public class blHideViewOnScrollBehavior<V extends View>
		extends HideViewOnScrollBehavior<V> {

	/**
	 * childHeight is refreshed on every layout.
	 */
	public int scrollOffset = 0, childHeight = 0;
	public boolean hidden = false;

	/** 上一次的动画 */
	public ViewPropertyAnimator hideAnimator = null;

	public blHideViewOnScrollBehavior() {
		super();
	}

	public blHideViewOnScrollBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * OVERRIDE
	 */

	@Override
	public final void onNestedScroll(CoordinatorLayout coordinatorLayout,
			V child, View target, int dxConsumed,
			int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
			int[] consumed) {
		// A zero dyConsumed matches neither branch, so the behavior does nothing.
		if (dyConsumed > 0) {
			// 向下滑动时滚动隐藏 View
			if (scrollOffset <= 0) {
				hidden = false;
				super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
						dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
			} else if (!hidden && ص != 1) {
				hidden = true;
				鹺(child);

				child.clearAnimation();
				// Example: childHeight 120 and scrollOffset 30 give a translation of 90, so 30 px
				// stay visible. With scrollOffset 150 the max clamps the value to 0 and the view
				// does not move.
				float transY = Math.max(0, childHeight - scrollOffset);
				hideAnimator =
						child.animate().translationY(transY)
								.setDuration(175L).setInterpolator(
										new EasingInterpolator((byte) 0))
								.setListener(
										new HideAnimListener(this, child, (byte) 6, false));
				HideCallback callback = new HideCallback(this);
				躥.add(callback);
			}
			return;
		} else if (dyConsumed < 0) {
			// 向上滚动时显示 View
			if (hideAnimator != null) {
				// Cancels the pending partial hide so it cannot keep moving the view while the
				// base class shows it.
				hideAnimator.cancel();
				hideAnimator = null;
			}
			hidden = false;
			super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
					dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
			return;
		}
	}

	@Override
	public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout,
			V view, int i) {
		// 记录对象高度，用于计算滚动偏移
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		// The bottom margin is included so a translation of childHeight moves the view fully past
		// its bottom edge.
		childHeight = view.getMeasuredHeight() + lp.bottomMargin;
		super.onLayoutChild(coordinatorLayout, view, i);
		// Returning false leaves the child's layout to CoordinatorLayout's default handling.
		return false;
	}

}
