/*
 * One-shot layout listener for the tab strip: on the first global layout it unregisters itself,
 * then re-syncs the strip with the pager's current item.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.astuetz.viewpager.extensions.hxk pager;
    public final ViewTreeObserver viewTreeObserver;

    public PageLayoutListener(com.astuetz.viewpager.extensions.hxk pagerSlidingTabStrip, ViewTreeObserver viewTreeObserver) {
        this.pager = pagerSlidingTabStrip;
        this.viewTreeObserver = viewTreeObserver;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver observer = this.viewTreeObserver;
        // A ViewTreeObserver that is no longer alive cannot be used, so the pager's current
        // observer is fetched instead.
        if (!observer.isAlive()) {
            observer = this.pager.getViewTreeObserver();
        }
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
        com.astuetz.viewpager.extensions.hxk indicator = this.pager;
        // 闥 receives the previous 禶 value, which the next statement then overwrites with the
        // current item.
        indicator.闥(indicator.禶, this.pager.ة.getCurrentItem());
        this.pager.驂(this.pager.禶 = this.pager.ة.getCurrentItem(), 0);
    }
}
