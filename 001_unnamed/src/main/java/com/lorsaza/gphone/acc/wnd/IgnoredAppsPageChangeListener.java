/*
 * Forwards pager page changes to the ignored apps window.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.viewpager.widget.ViewPager;

public final class IgnoredAppsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final IgnoredClearCacheAppsWnd wnd;

    public IgnoredAppsPageChangeListener(IgnoredClearCacheAppsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions outside the adapter's titles array are dropped.
        if (position < 0 || position >= wnd.pagerAdapter.titles.length) {
            return;
        }
        wnd.selectPage(position);
    }
}
