/*
 * Click listener bound to one tab position; a click switches the tab strip's pager to that page by
 * calling setCurrentItem with the stored position.
 */
package unnamed;

import android.view.View;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

public final class PageClickListener implements View.OnClickListener {

	public final PagerSlidingTabStrip pagerHolder;
	public final int position;

	public PageClickListener(PagerSlidingTabStrip pagerHolder, int position) {
		this.pagerHolder = pagerHolder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
      pagerHolder.pager.setCurrentItem(position);
	}
}
