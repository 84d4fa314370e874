/*
 * Posts a task bound to the carousel layout manager whenever a watched view's size changes.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
	public final CarouselLayoutManager layoutManager;

	public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		int widthOld = oldRight - oldLeft;
		int height = bottom - top;
		// Moving without resizing, e.g. left 0→10 and right 100→110, keeps width 100, so nothing
		// is posted.
		if (right - left != widthOld || height != oldBottom - oldTop) {
			view.post(new TaskRunnable(0, layoutManager));
		}

	}
}
