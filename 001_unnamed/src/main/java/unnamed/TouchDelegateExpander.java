/*
 * Runnable that grows target's touch area by separate top, bottom, left and right margins and
 * installs the result as delegateHost's TouchDelegate, replacing any earlier one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateExpander implements Runnable {
	public final int expandBottom;
	public final int expandLeft;
	public final int expandRight;
	public final int expandTop;
	public final View delegateHost;
	public final View target;

	public TouchDelegateExpander(View view, int expandTop, int expandBottom, int expandLeft, int expandRight, View delegateHost) {
		this.target = view;
		this.expandTop = expandTop;
		this.expandBottom = expandBottom;
		this.expandLeft = expandLeft;
		this.expandRight = expandRight;
		this.delegateHost = delegateHost;
	}

	@Override
	public final void run() {
		Rect rect = new Rect();
		View view = this.target;
		// The hit rect is in the parent's coordinates, so delegateHost must be target's parent for
		// touches to line up; example: (10,10)-(110,50) with margins of 8 becomes (2,2)-(118,58).
		view.getHitRect(rect);
		rect.top -= this.expandTop;
		rect.bottom += this.expandBottom;
		rect.left -= this.expandLeft;
		rect.right += this.expandRight;
		TouchDelegate touchDelegate = new TouchDelegate(rect, view);
		this.delegateHost.setTouchDelegate(touchDelegate);
	}
}
