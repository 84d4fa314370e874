/*
 * Runs once after the next global layout. It unregisters itself, moves the strip's selection to
 * the pager's current item, and scrolls to that tab with no offset.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

public final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final PagerSlidingTabStrip strip;
	public final ViewTreeObserver observer;

	public TabStripLayoutListener(PagerSlidingTabStrip strip, ViewTreeObserver observer) {
		super();
		this.strip = strip;
		this.observer = observer;
	}

	@Override
	public final void onGlobalLayout() {
		ViewTreeObserver vto;
		PagerSlidingTabStrip strip;

		vto = this.observer;
		strip = this.strip;
		// The stored observer may no longer be alive, so the strip's current observer is used
		// instead. Removal only happens on a live observer, because a dead one throws
		// IllegalStateException.
		if (!vto.isAlive()) {
			vto = strip.getViewTreeObserver();
		}
		if (vto != null && vto.isAlive()) {
			vto.removeOnGlobalLayoutListener(this);
		}

		// updateSelection receives the previous position before currentPosition is overwritten.
		// The scroll then uses the updated position.
		strip.updateSelection(strip.currentPosition, strip.pager.getCurrentItem());
		strip.currentPosition = strip.pager.getCurrentItem();
		strip.scrollToChild(strip.currentPosition, 0);
	}
}
